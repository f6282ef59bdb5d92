package com.id

/** The API interfaces' call type: Retrofit's Call as [com.apicall.ApiCall], under the name they import. */
typealias ApiCall<T> = com.apicall.ApiCall<T>
