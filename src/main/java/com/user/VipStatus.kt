package com.user

typealias VipStatus = com.config.VipStatus
