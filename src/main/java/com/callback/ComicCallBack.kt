package com.callback

/** The reader screen behind a comic reader view. */
interface ComicCallBack
