package com.vip

typealias VipStatus = com.config.VipStatus
