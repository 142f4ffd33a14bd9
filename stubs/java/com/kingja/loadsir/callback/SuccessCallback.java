/* Stand-in for LoadSir's success state (LoadSir is not served): the target view itself. */
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
