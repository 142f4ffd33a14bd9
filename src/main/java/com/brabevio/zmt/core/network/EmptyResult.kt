package com.brabevio.zmt.core.network

/**
 * The data of an answer that carries none.
 */
class EmptyResult
