/*
 * Same alias of com.c.data.StaticImage, for imports from com.core.data.
 */
package com.core.data

typealias StaticImage = com.c.data.StaticImage
