/*
 * Backs the pay-password reset screen with three LiveData fields. Each method wraps one
 * iRepository call in doHandleUploadResult. Its second lambda posts the response's data field with
 * postValue, so observers are notified on the main thread. The fragment treats each posted value
 * as a success signal.
 */
package com.brabevio.zmt.transaction.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.brabevio.zmt.core.dto.req.SendEmailDTO
import com.brabevio.zmt.core.dto.req.qcoin.ForgetPayPasswordDTO
import com.brabevio.zmt.core.dto.res.qcoin.SecurityQuestionDTO
import com.brabevio.zmt.core.network.EmptyResult
import com.brabevio.zmt.core.viewmodel.BaseViewModel

class QcoinModifyPasswordViewModel : BaseViewModel() {

    val resetPayPassword: MutableLiveData<EmptyResult> = MutableLiveData()

    /**
     * Receives the send-email result, and the fragment starts its countdown on each post.
     */
    val data: MutableLiveData<EmptyResult> = MutableLiveData()



	val securityQuestions: MutableLiveData<List<SecurityQuestionDTO>> = MutableLiveData()

    fun getSecurityQuestionList() {
        doHandleUploadResult({
            iRepository.getSecurityQuestionList()
        }, {
            // Posts the response's data field. The fragment then rebuilds the spinner from it.
            securityQuestions.postValue(it.data)
        })
    }

    fun sendEmail(email: String) {
        doHandleUploadResult({
            iRepository.sendEmail(SendEmailDTO(email, "3"))
        }, {
            data.postValue(it.data)
        })
    }

    fun forgetPayPassword(data: ForgetPayPasswordDTO) {
        doHandleUploadResult({
            iRepository.forgetPayPassword(data)
        }, {
            resetPayPassword.postValue(it.data)
        })
    }

}
