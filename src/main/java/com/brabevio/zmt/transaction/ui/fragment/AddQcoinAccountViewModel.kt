/*
 * Offers three requests for adding a Qcoin account. Each passes a repository call to the base
 * class's doHandleUploadResult and posts the response data to its own LiveData, so screens observe
 * securityQuestions, data and addQcoinAccount separately.
 */
package com.brabevio.zmt.transaction.ui.fragment

import androidx.lifecycle.MutableLiveData

import com.brabevio.zmt.core.dto.req.SendEmailDTO
import com.brabevio.zmt.core.dto.req.qcoin.AddQcoinAccountDTO
import com.brabevio.zmt.core.dto.res.qcoin.SecurityQuestionDTO
import com.brabevio.zmt.core.network.EmptyResult
import com.brabevio.zmt.core.viewmodel.BaseViewModel

class AddQcoinAccountViewModel : BaseViewModel() {
    val addQcoinAccount = MutableLiveData<EmptyResult>()
    val securityQuestions = MutableLiveData<List<SecurityQuestionDTO>>()
    val data = MutableLiveData<EmptyResult>()

    fun getSecurityQuestionList(){
        doHandleUploadResult({iRepository.getSecurityQuestionList()},{
            securityQuestions.postValue(it.data)
        })
    }

    fun sendEmail(email:String){
        doHandleUploadResult({iRepository.sendEmail(SendEmailDTO(email,"4"))},{
            data.postValue(it.data)
        })
    }

    /**
     * Inside this method, data is the request parameter, which hides the data LiveData field.
     */
    fun addQcoinAccount(data: AddQcoinAccountDTO){
        doHandleUploadResult({iRepository.addQcoinAccount(data)},{
            // Unlike the other two calls, a failed add posts nothing, so addQcoinAccount observers
            // see only successful responses.
            if (it.isSuccess()) {
                addQcoinAccount.postValue(it.data)
            }
        })
    }
}
