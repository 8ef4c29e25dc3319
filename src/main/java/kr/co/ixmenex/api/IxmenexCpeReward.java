/*
 * Runs a two-request reward flow, driven by the step value that StepManager.a(context) returns and
 * reported through one IxmenexCpeRewardCallback. start() and action() switch on that step and, at
 * the steps that allow it, call startEncryption, which runs an EncryptAsyncTask on a static
 * single-thread executor. That task builds params with collectDeviceInfo and hands them to an
 * HttpsURLConnecter. On a successful result it adds the returned RESULT_MESSAGE as "key" and
 * launches RewardAsyncTask, which hands the same params to a second endpoint. Both replies pass
 * through checkResponse and then parseResult, and these, collectDeviceInfo and the
 * unsuccessful-result handlers each report failures to the callback with a code.
 */
package kr.co.ixmenex.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class IxmenexCpeReward {
    /**
     * Static, so all instances share one queue; startEncryption shuts it down after each submit
     * and replaces it only once it has terminated.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * A do-nothing default, so onResult can be called before setIxmenexCpeRewardCallback without a
     * null check.
     */
    private IxmenexCpeRewardCallback callback = new IxmenexCpeRewardCallback() {
        @Override
        public void onResult(boolean success, Integer step, String msgCode) {

        }
    };
    private Context context;
    /**
     * Filled by collectDeviceInfo inside the encrypt task and given a "key" entry when that task
     * succeeds; RewardAsyncTask passes this same map on, so the reward request carries everything
     * the encrypt request did plus that key.
     */
    private Map<String, String> params;

    public IxmenexCpeReward(Context context) {
        this.context = context;
    }

    /**
     * Empty, whitespace-only and HTML-page replies report -5000 and then throw, so parseResult
     * never sees them; a reply of two spaces is rejected like an empty one because trim() leaves
     * nothing.
     */
    private String checkResponse(String response) throws Exception {
        if (response.length() == 0 || response.trim().equals("") || response.startsWith("<!DOCTYPE html")) {
            callback.onResult(false, StepManager.a(context), String.valueOf(-5000));
            throw new Exception();
        }
        return response;
    }

    private Map<String, String> parseResult(String result) throws IOException,
            ParserConfigurationException, SAXException {
        Map<String, String> map = new HashMap<String, String>();

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // not every parser supports this feature
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Every space is stripped, not just the ends, so a RESULT_MESSAGE of "A B" is read
            // back as "AB".
            InputStream is = new ByteArrayInputStream(result.trim().replace(" ", "").getBytes("utf-8"));
            Document doc = builder.parse(is);

            Element root = doc.getDocumentElement();
            NodeList code = root.getElementsByTagName("RESULT_CODE");
            NodeList msg = root.getElementsByTagName("RESULT_MESSAGE");

            // Only the first RESULT_CODE and RESULT_MESSAGE elements are read; a missing or empty
            // element makes item(0) or getFirstChild() null, and the NullPointerException is
            // caught below and reported as -4000.
            map.put("RESULT_CODE", code.item(0).getFirstChild().getNodeValue());
            map.put("RESULT_MESSAGE", msg.item(0).getFirstChild().getNodeValue());
            return map;

        } catch (Exception e) {
            callback.onResult(false, StepManager.a(context), String.valueOf(-4000));
            // The callback fires first and the exception then goes on to call(); Java's precise
            // rethrow keeps this within the declared throws list.
            throw e;
        }
    }

    /**
     * One encrypt task runs per executor. A second call before that task finishes finds the
     * executor shut down but not terminated and does nothing, so start() then action() in quick
     * succession runs one encrypt request. A call after termination gets a fresh executor, and
     * synchronized guards this check-and-replace for calls on the same instance.
     */
    private synchronized void startEncryption() {
        if(executor.isTerminated()){
            executor = Executors.newSingleThreadExecutor();
        }
        if (!executor.isShutdown()) {
            Runnable encrypt = new EncryptAsyncTask().future();
            executor.execute(encrypt);
            executor.shutdown();
        }
    }


    private class EncryptAsyncTask extends IxmeNexBaseAsyncTask<Map<String, String>> {

        public Map<String, String> call() throws Exception {
            URL url = new URL("https://kr.adlatte.com/ad_mobile/ex_service/appexec_encrypt.php");

            HttpsURLConnecter conn = new HttpsURLConnecter(url, context);
            conn.a(params);
            String result = conn.a().toString();

            return parseResult(checkResponse(result));
        }


        public void onPreExecute() throws PackageManager.NameNotFoundException, InvalidKeyException,
                NoSuchAlgorithmException, InvalidParameterSpecException,
                BadPaddingException, IllegalBlockSizeException,
                NoSuchPaddingException, JSONException {

            // The result replaces the shared params field that both tasks pass to their
            // connections.
            params = collectDeviceInfo();
        }


        public void onSuccessfulResult(Map<String, String> result) {

            // The reward request depends on this value, since RESULT_MESSAGE from the encrypt
            // reply becomes its "key" entry.
            params.put("key", result.get("RESULT_MESSAGE"));

            // reward task start
            new RewardAsyncTask().execute();
        }


        public void onUnsuccessfulResult(Map<String, String> result) {
            NetworkResult r = NetworkResult.a(result);

            // An encrypt failure passes no new step value and reports the code from r.a() together
            // with the current step.
            callback.onResult(
                    false,
                    StepManager.a(context),
                    String.valueOf(r.a()));
        }
    }


    private class RewardAsyncTask extends IxmeNexBaseAsyncTask<Map<String, String>> {

        @Override
        public Map<String, String> call() throws Exception {
            URL url = new URL("https://kr.adlatte.com/ad_mobile/ex_service/appexec_reward.php");

            HttpsURLConnecter conn = new HttpsURLConnecter(url, context);
            conn.a(params);
            String result = conn.a().toString();

            return parseResult(checkResponse(result));
        }

        @Override
        public void onSuccessfulResult(Map<String, String> result) {
            NetworkResult r = NetworkResult.a(result);
            // 300 is passed before the callback reads StepManager.a(context); action() and start()
            // both answer a step of 300 with code -20200 instead of starting again.
            StepManager.a(context, 300);
            callback.onResult(
                    true,
                    StepManager.a(context),
                    String.valueOf(r.a()));
        }


        public void onUnsuccessfulResult(Map<String, String> result) {
            NetworkResult r = NetworkResult.a(result);

            // Three server codes map to step values: -20500 to -200, -20200 to -110 and -10100 to
            // -100; any other code passes no step value before the failure report.
            switch (r.a()) {
                case -20500:
                    StepManager.a(context, -200);
                    break;
                case -20200:
                    StepManager.a(context, -110);
                    break;
                case -10100:
                    StepManager.a(context, -100);
                    break;
            }
            callback.onResult(
                    false,
                    StepManager.a(context),
                    String.valueOf(r.a()));
        }

    }


    private Map<String, String> collectDeviceInfo() throws PackageManager.NameNotFoundException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidParameterSpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        // failCode is set before each stage so the catch reports which stage threw: 0001 for
        // accounts, 0002 for package info, 0003 for the device id.
        String failCode = "";
        Map<String, String> params = new HashMap<String, String>();


        try {
            failCode = "CPE_DEVICE_INFOMATION_0001";
            Account[] accounts = AccountManager.get(context).getAccounts();
            for (Account account : accounts) {
                // Only the first account of type com.google is used; with none, params has no
                // emailAdress entry and the method goes on.
                if (account.type.equals("com.google")) {
                    params.put("emailAdress", account.name);

                    break;
                }
            }

            failCode = "CPE_DEVICE_INFOMATION_0002";
            params.put("sch", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName);

            failCode = "CPE_DEVICE_INFOMATION_0003";
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission getDeviceId throws SecurityException, which is
            // reported under the 0003 label.
            params.put(
                    "DEVICE_ID",
                    AESUtil.encrypt(tm.getDeviceId(),
                            1, 10).getString("Value"));

        } catch (Exception e) {
            callback.onResult(
                    false,
                    StepManager.a(context),
                    failCode);
            throw e;
        }

        return params;
    }


    public void action() {
        int step = StepManager.a(context);
        String msg = String.valueOf(-1);
        // Cases fall through: step 0 passes 100 and then 200 before starting encryption, while 100
        // and 200 pass 200 and start it. Step 300 sets -20200 and falls into default, so it
        // reports isSuccess true with that code, and any other step reports true with -1.
        switch (step) {
            case 0:
                StepManager.a(context, 100);
            case 100:
            case 200:
                StepManager.a(context, 200);
                startEncryption();
                break;
            case 300:
                msg = String.valueOf(-20200);
            default:
                callback.onResult(true, step, msg);
        }
    }


    public void setIxmenexCpeRewardCallback(IxmenexCpeRewardCallback callback) {
        this.callback = callback;
    }


    public void setIsTest(boolean isTest) {
        // PrefInfos.isTest is static, so this applies to every instance, not only this one.
        PrefInfos.isTest = isTest;
    }


    public void start() {
        int step = StepManager.a(context);
        String msg = String.valueOf(-1);
        // Unlike action(), step 0 here passes 100 and reports (true, 0, "1") without starting
        // encryption. Step 100 falls to default and reports false with -1, so from 100 only
        // action() goes on; 300 reports false with -20200.
        switch (step) {
            case 0:
                msg = String.valueOf(1);
                StepManager.a(context, 100);
                callback.onResult(true, step, msg);
                break;
            case 200:
                startEncryption();
                break;
            case 300:
                msg = String.valueOf(-20200);
            default:
                callback.onResult(false, step, msg);
        }
    }


    /**
     * stepCode is the step read when the report is made; resultCode holds either a numeric code as
     * text or a CPE_DEVICE_INFOMATION label.
     */
    public interface IxmenexCpeRewardCallback {
        public void onResult(boolean isSuccess, Integer stepCode, String resultCode);
    }
}
