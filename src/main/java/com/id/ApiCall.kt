package com.id

/** The API interfaces' call type: Retrofit's Call under the name they import. */
typealias ApiCall<T> = retrofit2.Call<T>
