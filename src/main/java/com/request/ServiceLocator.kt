package com.request

/** The API services under the name the comment detail row imports. */
typealias ServiceLocator = com.service.ServiceLocator
