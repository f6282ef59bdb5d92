package com.account

typealias VipStatus = com.config.VipStatus
