/*
 * Re-exports com.c.data.StaticImage under this package; it is the same type.
 */
package com.common.data

typealias StaticImage = com.c.data.StaticImage
