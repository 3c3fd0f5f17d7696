// Stand-in for mukesh OtpView (not on Maven Central): told of the code once every digit of an
// OtpView is entered.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
