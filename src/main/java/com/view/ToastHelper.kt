package com.view

/** The toasts under the name the reply rows import. */
typealias ToastHelper = com.toast.ToastHelper
