package com.id

/** The same call type as [ApiCall], under the name the novel comment API imports. */
typealias Call<T> = com.apicall.ApiCall<T>
