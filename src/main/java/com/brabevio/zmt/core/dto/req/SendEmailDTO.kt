/*
 * Request body holding an email address and a type that defaults to "1".
 */
package com.brabevio.zmt.core.dto.req

import com.brabevio.zmt.core.dto.BaseDTO

class SendEmailDTO(var email: String, var type: String = "1") : BaseDTO()
