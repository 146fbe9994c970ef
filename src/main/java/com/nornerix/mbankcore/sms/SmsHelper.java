/*
 * Builds the text of banking requests sent by SMS and opens the device's messaging app with it.
 * Each compose method checks a stored key source and formats a space-separated command such as
 * BALN, STMT, FTRF, CHRQ, CHBL or a top-up code. It returns the result of RC4.encrypt with that
 * key, or an empty string when no key row is stored. Constant.IS_GOODWILL picks the key source:
 * the first SmsTokenDetails token when set, otherwise the first VerifyResponse details. sendSMS
 * wraps a given string in a Base64 header.
 */
package com.nornerix.mbankcore.sms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.nornerix.mbankcore.crypto.RC4;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.VerifyResponse;
import com.nornerix.mbankcore.utility.Constant;

import java.util.List;

public class SmsHelper {
    private Context context;
    private DaoSession daoSession;

    public SmsHelper(DaoSession daoSession, Context context) {
        this.daoSession = daoSession;
        this.context = context;

    }


    /**
     * Callback passed to sendSMS.
     */
    public interface SmsCallback {
        void onSmsSent(String message);

        void onSmsFailed(String message);
    }

    public void sendSMS(String smsMessage, SmsCallback callback) {

        // CLIENT_ID and the message are joined by a space and Base64-encoded. NO_WRAP keeps line
        // breaks out of the SMS, and URL_SAFE uses - and _ in place of + and /.
        String securedHeader = Base64.encodeToString((Constant.CLIENT_ID + " " + smsMessage).getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        // The body starts with GWL or HTP plus a space, chosen by IS_GOODWILL, and then the
        // encoded header.
        String body = (Constant.IS_GOODWILL ? "GWL " : "HTP ") + securedHeader;
        // ACTION_SENDTO with an smsto URI opens a messaging app with the recipient and the
        // sms_body text filled in; the user sends the message from there.
        Intent intentSms = new Intent(Intent.ACTION_SENDTO);
        intentSms.setData(Uri.parse("smsto:34001"));
        intentSms.putExtra("sms_body", body);
        context.startActivity(intentSms);
        // Called right after the intent is started, before any message leaves the device.
        callback.onSmsSent("SMS sent");
    }

    public String composeBalanceSMS(AccountDetail accountDetail, String password, DaoSession daoSession) {
        RC4 rc4 = new RC4();
        List<VerifyResponse> response = daoSession.getVerifyResponseDao().loadAll();
        // In IS_GOODWILL mode only the token table is checked; otherwise only the VerifyResponse
        // list is. An empty source makes the method return an empty string instead of a message.
        if (Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().isEmpty() : response.isEmpty()) {
            return "";
        }
        String message = "BALN" + " " + accountDetail.getAccountNumber() + " " + password;
        // Only the first row is used as the key. In IS_GOODWILL mode it is read again from the
        // token table rather than reused from the check above.
        return rc4.encrypt(message, Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getToken() : response.get(0).getDetails());
    }


    public String composeTopUpSMS(DaoSession daoSession, Constant.Service topUptype, AccountDetail accountDetail, String pin, String mobileOrAccountNo, String amount) {
        RC4 rc4 = new RC4();
        List<VerifyResponse> response = daoSession.getVerifyResponseDao().loadAll();

        if (Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().isEmpty() : response.isEmpty()) {
            return "";
        }
        String message = accountDetail.getAccountNumber() + " " + pin + " " + mobileOrAccountNo + " " + amount;
        String messageCopy = message;
        // The command code is chosen by service. For example, ntc_prepaid_topup with account A,
        // pin P, number N and amount 50 gives NTPR A P N 50. Any service not listed here returns
        // an empty string without encrypting.
        switch (topUptype) {
            case ntc_postpaid_topup:
                message = "NTPP " + messageCopy;
                break;
            case ntc_prepaid_topup:
                message = "NTPR " + messageCopy;
                break;
            case ncell_prepaid_topup:
                message = "NCEL " + messageCopy;
                break;
            case cdma_online_topup:
                message = "CDMA " + messageCopy;
                break;
            case adslu_online_topup:
                message = "ADSLU " + messageCopy;
                break;
            case utl_online_topup:
                message = "UTL " + messageCopy;
                break;
            case pstn_online_topup:
                message = "PSTN " + messageCopy;
                break;
            case adslv_online_topup:
                message = "ADSLV " + messageCopy;
                break;
            case dishhome_online_topup:
                message = "DISH " + messageCopy;
                break;
            case simtv_online_topup:
                message = "SIM " + messageCopy;
                break;
            default:
                return "";
        }
        return rc4.encrypt(message, Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getToken() : response.get(0).getDetails());

    }

    public String composeStatementSms(DaoSession mDaoSession, String fromDate, String toDate) {
        RC4 rc4 = new RC4();
        List<VerifyResponse> response = mDaoSession.getVerifyResponseDao().loadAll();
        if (Constant.IS_GOODWILL ? mDaoSession.getSmsTokenDetailsDao().loadAll().isEmpty() : response.isEmpty()) {
            return "";
        }
        // fromDate and toDate are sent exactly as given, with no formatting.
        return rc4.encrypt("STMT " + fromDate + " " + toDate, Constant.IS_GOODWILL ? mDaoSession.getSmsTokenDetailsDao().loadAll().get(0).getToken() : response.get(0).getDetails());
    }

    public String composeTransactionSms(DaoSession daoSession, String accountNumber) {
        RC4 rc4 = new RC4();
        List<VerifyResponse> response = daoSession.getVerifyResponseDao().loadAll();
        if (Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().isEmpty() : response.isEmpty()) {
            return "";
        }
        // Uses the same STMT code as composeStatementSms, with one account number in place of the
        // two dates.
        return rc4.encrypt("STMT " + accountNumber, Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getToken() : response.get(0).getDetails());
    }

    public String composeFundTransferSms(DaoSession daoSession, String fromAccountNumber, BeneficiaryDetail beneficiaryDetail, String amount, String mpin) {
        RC4 rc4 = new RC4();
        List<VerifyResponse> response = daoSession.getVerifyResponseDao().loadAll();
        if (Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().isEmpty() : response.isEmpty()) {
            return "";
        }
        // In IS_GOODWILL mode the beneficiary's bank branch id is appended as a sixth field;
        // otherwise the message ends with the mpin.
        String message = Constant.IS_GOODWILL ? "FTRF " + fromAccountNumber + " " + beneficiaryDetail.getAccountNumber() + " " + amount + " " + mpin + " " + beneficiaryDetail.getBankBranchId() : "FTRF " + fromAccountNumber + " " + beneficiaryDetail.getAccountNumber() + " " + amount + " " + mpin;
        return rc4.encrypt(message, Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getToken() : response.get(0).getDetails());
    }

    public String composeChequeRequestSms(DaoSession daoSession, String fromNo, String numberOfCheque, String accountNumber) {
        RC4 rc4 = new RC4();
        List<VerifyResponse> response = daoSession.getVerifyResponseDao().loadAll();
        if (Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().isEmpty() : response.isEmpty()) {
            return "";
        }
        // The fields follow in this order: starting cheque number, cheque count, account number.
        return rc4.encrypt("CHRQ " + fromNo + " " + numberOfCheque + " " + accountNumber, Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getToken() : response.get(0).getDetails());

    }

    public String composeChequeBlockSms(DaoSession daoSession, String chequeSeries, String chequeNo, String accountNumber) {
        RC4 rc4 = new RC4();
        List<VerifyResponse> response = daoSession.getVerifyResponseDao().loadAll();
        if (Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().isEmpty() : response.isEmpty()) {
            return "";
        }
        // Same layout as the cheque request, with the series and cheque number placed before the
        // account number.
        return rc4.encrypt("CHBL " + chequeSeries + " " + chequeNo + " " + accountNumber, Constant.IS_GOODWILL ? daoSession.getSmsTokenDetailsDao().loadAll().get(0).getToken() : response.get(0).getDetails());
    }
}
