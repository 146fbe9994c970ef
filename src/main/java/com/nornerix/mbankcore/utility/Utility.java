package com.nornerix.mbankcore.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.maps.GeoApiContext;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.login.LoginActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.OauthError;
import com.nornerix.mbankcore.model.TokenResponse;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Static helpers shared by the screens: dialogs, the Authorization header, error bodies, the
 * network check and small view and text helpers.
 */
public class Utility {

    private static final String TAG = "Utility";

    /**
     * Date and time as the server sends them (notices) and as the receipts show them.
     */
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final String FONT_REGULAR = "fonts/OpenSans-Regular.ttf";

    private static final String DEFAULT_ERROR_MESSAGE = "Something went wrong. Please, try again.";

    /**
     * Manifest meta-data key under which a Maps key is given to the Google libraries.
     */
    private static final String GEO_API_KEY_META = "com.google.android.geo.API_KEY";

    private static GeoApiContext geoApiContext;

    private Utility() {
    }

    /**
     * Button callbacks of showAirlineDialog. The dialog closes itself after either button, so a
     * callback need not dismiss it (doing so is harmless).
     */
    public interface DialogInteractionListener {
        void onPositiveButtonClicked(MaterialDialog dialog);

        void onNegativeButtonClicked(MaterialDialog dialog);
    }

    // ---------------------------------------------------------------------------------------
    // Dialogs

    /**
     * Builds and shows a dialog with one OK button. The dialog is already showing when it is
     * returned, so callers may only attach a dismiss listener (or call show() again, which does
     * nothing more).
     */
    public static MaterialDialog showInfoDialog(Context context, String title, String content) {
        return new MaterialDialog.Builder(context)
                .title(title == null ? "" : title)
                .content(content == null ? "" : content)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * Builds and shows an indeterminate progress dialog that the back key cannot close; the
     * caller dismisses it when its request ends.
     */
    public static MaterialDialog showProgressDialog(Context context, String title, String content) {
        return new MaterialDialog.Builder(context)
                .title(title == null ? "" : title)
                .content(content == null ? "" : content)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    /**
     * A two-button dialog for steps that need an answer (activation, OTP). It cannot be cancelled
     * with the back key, so one of the two callbacks always runs.
     */
    public static MaterialDialog showAirlineDialog(Context context, String title, String content,
                                                   String positiveText, String negativeText,
                                                   final DialogInteractionListener listener) {
        return new MaterialDialog.Builder(context)
                .title(title == null ? "" : title)
                .content(content == null ? "" : content)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (listener != null) {
                            listener.onPositiveButtonClicked(dialog);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (listener != null) {
                            listener.onNegativeButtonClicked(dialog);
                        }
                    }
                })
                .show();
    }

    // ---------------------------------------------------------------------------------------
    // Session and network

    /**
     * The Authorization header value: token type, a space, then the access token, for example
     * "bearer 3f1c...". A missing type is sent as "Bearer".
     */
    public static String getToken(TokenResponse tokenResponse) {
        String type = tokenResponse.getTokenType();
        if (TextUtils.isEmpty(type)) {
            type = "Bearer";
        }
        return type + " " + tokenResponse.getAccessToken();
    }

    /**
     * True when the device has a connected network. False sends the banking screens to SMS mode.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MoboScanApplication.get()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Reads the error body of a non-2xx response. Returns an OauthError for an OAuth body
     * ({"error", "error_description"}), an ErrorResponse for a body with a "message", and
     * otherwise an ErrorResponse built from the HTTP status and reason. Never returns null. The
     * error body is consumed here.
     */
    public static Object getErrorObjectFromResponse(Response<?> response, Retrofit retrofit) {
        String body = null;
        MediaType contentType = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                contentType = errorBody.contentType();
                body = errorBody.string();
            } catch (IOException e) {
                Log.e(TAG, "getErrorObjectFromResponse: cannot read error body", e);
            }
        }

        JsonObject json = parseObject(body);
        if (json != null) {
            try {
                if (isOauthError(json)) {
                    Converter<ResponseBody, OauthError> converter =
                            retrofit.responseBodyConverter(OauthError.class, new Annotation[0]);
                    OauthError oauthError = converter.convert(ResponseBody.create(contentType, body));
                    if (oauthError != null) {
                        return oauthError;
                    }
                } else if (hasText(json, "message")) {
                    Converter<ResponseBody, ErrorResponse> converter =
                            retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
                    ErrorResponse errorResponse = converter.convert(ResponseBody.create(contentType, body));
                    if (errorResponse != null) {
                        if (errorResponse.getCode() == null) {
                            return new ErrorResponse(String.valueOf(response.code()), errorResponse.getMessage());
                        }
                        return errorResponse;
                    }
                }
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "getErrorObjectFromResponse: cannot convert error body", e);
            }
        }

        String reason = response.message();
        if (TextUtils.isEmpty(reason)) {
            reason = "HTTP " + response.code();
        }
        return new ErrorResponse(String.valueOf(response.code()), reason);
    }

    /**
     * The message of an error body read from an HttpException: "message" of the bank's error
     * shape, else "error_description" of the OAuth shape, else a generic text.
     */
    public static String getErrorMessage(ResponseBody responseBody) {
        if (responseBody == null) {
            return DEFAULT_ERROR_MESSAGE;
        }
        try {
            JsonObject json = parseObject(responseBody.string());
            if (json != null) {
                if (hasText(json, "message")) {
                    return json.get("message").getAsString();
                }
                if (hasText(json, "error_description")) {
                    return json.get("error_description").getAsString();
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "getErrorMessage: cannot read error body", e);
        }
        return DEFAULT_ERROR_MESSAGE;
    }

    /**
     * A body counts as an OAuth error when it has "error_description", or "error" without
     * "message" (a server error page with both is read as the bank's shape).
     */
    private static boolean isOauthError(JsonObject json) {
        return json.has("error_description") || (hasText(json, "error") && !hasText(json, "message"));
    }

    private static boolean hasText(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element != null && element.isJsonPrimitive();
    }

    private static JsonObject parseObject(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            JsonElement element = new JsonParser().parse(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            // Not JSON, for example an HTML error page.
            return null;
        }
    }

    /**
     * Ends the session after the server asks for it (a push message): removes the stored OAuth
     * token and opens the login screen as a new task, closing the app's other screens, which all
     * need a token. The device verification and the saved username stay, so the next login does
     * not ask for a new verification code.
     */
    public static void logOutUser(Context context) {
        DaoSession daoSession = ((MoboScanApplication) context.getApplicationContext()).getDaoSession();
        daoSession.getTokenResponseDao().deleteAll();

        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * A shared Directions/Geo context. The key is read from the manifest meta-data
     * "com.google.android.geo.API_KEY"; without one, requests made with the context fail.
     */
    public static synchronized GeoApiContext getGeoApiContext(Context context) {
        if (geoApiContext == null) {
            GeoApiContext.Builder builder = new GeoApiContext.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .maxRetries(0);
            String apiKey = readMetaData(context, GEO_API_KEY_META);
            if (!TextUtils.isEmpty(apiKey)) {
                builder.apiKey(apiKey);
            }
            geoApiContext = builder.build();
        }
        return geoApiContext;
    }

    private static String readMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(key);
                return value == null ? null : value.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "readMetaData: " + key, e);
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------
    // Views

    /**
     * A tab icon: the drawable as it is, and tinted with colorRedTabIcon while its tab is
     * selected.
     */
    public static StateListDrawable getStateListDrawable(Context context, int drawableRes) {
        Drawable normal = ContextCompat.getDrawable(context, drawableRes).mutate();
        Drawable selected = ContextCompat.getDrawable(context, drawableRes).mutate();
        selected.setColorFilter(ContextCompat.getColor(context, R.color.colorRedTabIcon), PorterDuff.Mode.SRC_IN);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selected);
        stateListDrawable.addState(new int[]{}, normal);
        return stateListDrawable;
    }

    /**
     * A password input switches its field to a monospace face; this puts the app font back on
     * the field and its floating hint.
     */
    public static void applyHintTypeFaceCorrection(TextInputLayout textInputLayout, Context context) {
        if (textInputLayout == null || context == null) {
            return;
        }
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), FONT_REGULAR);
        } catch (RuntimeException e) {
            typeface = Typeface.DEFAULT;
        }
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            editText.setTypeface(typeface);
        }
        textInputLayout.setTypeface(typeface);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Fills a spinner with the texts, one row_spinner_text row each, and selects selectedValue
     * when it is one of them (an empty value keeps the first row).
     */
    public static void setValueToSpinner(Context context, Spinner spinner, String[] values, String selectedValue) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.row_spinner_text, values);
        spinner.setAdapter(adapter);
        if (!TextUtils.isEmpty(selectedValue)) {
            for (int i = 0; i < values.length; i++) {
                if (selectedValue.equals(values[i])) {
                    spinner.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * The text of the selected row, or "" when nothing is selected.
     */
    public static String getValueFromSpinner(Spinner spinner) {
        Object selected = spinner.getSelectedItem();
        return selected == null ? "" : selected.toString();
    }

    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    // ---------------------------------------------------------------------------------------
    // Text

    /**
     * Upper-cases the first character and leaves the rest, e.g. "nea bill" gives "Nea bill".
     */
    public static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /**
     * The fields of a Gson-serialisable object as a map keyed by their JSON names, values as
     * text. Null fields are left out.
     */
    public static HashMap<String, String> pojo2Map(Object pojo) {
        HashMap<String, String> map = new HashMap<>();
        if (pojo == null) {
            return map;
        }
        JsonElement tree = new Gson().toJsonTree(pojo);
        if (tree.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value == null || value.isJsonNull()) {
                    continue;
                }
                map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return map;
    }

    /**
     * The phone number of a contact picked with ACTION_PICK on the phone content URI, or null.
     * Needs READ_CONTACTS.
     */
    public static String contactPicked(Intent data, Context context) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "contactPicked", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * A local number from a stored one: spaces, dashes and brackets are removed, then the Nepal
     * country code (+977, 00977, or 977 before a 10-digit number). "+977 984-1234567" gives
     * "9841234567". Null gives "".
     */
    public static String deleteCountry(String number) {
        if (number == null) {
            return "";
        }
        String local = number.replaceAll("[\\s\\-()]", "");
        if (local.startsWith("+977")) {
            local = local.substring(4);
        } else if (local.startsWith("00977")) {
            local = local.substring(5);
        } else if (local.startsWith("977") && local.length() == 13) {
            local = local.substring(3);
        }
        return local;
    }

    /**
     * The current date and time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDate() {
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.ENGLISH).format(new Date());
    }

    /**
     * How long ago a "yyyy-MM-dd HH:mm:ss" time was: "Just now", "5 minutes ago", "3 hours ago",
     * "2 days ago", and the date itself ("12 Mar 2024") after a week. Text that does not parse is
     * returned as it is.
     */
    public static String dateIntervalToDisplay(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        DateTime then;
        try {
            DateTimeFormatter formatter = DateTimeFormat.forPattern(DATE_TIME_PATTERN);
            then = formatter.parseDateTime(dateTime);
        } catch (IllegalArgumentException e) {
            return dateTime;
        }
        DateTime now = DateTime.now();
        if (!then.isBefore(now)) {
            return "Just now";
        }
        int minutes = Minutes.minutesBetween(then, now).getMinutes();
        if (minutes < 1) {
            return "Just now";
        }
        if (minutes < 60) {
            return minutes + (minutes == 1 ? " minute ago" : " minutes ago");
        }
        int hours = Hours.hoursBetween(then, now).getHours();
        if (hours < 24) {
            return hours + (hours == 1 ? " hour ago" : " hours ago");
        }
        int days = Days.daysBetween(then, now).getDays();
        if (days < 7) {
            return days + (days == 1 ? " day ago" : " days ago");
        }
        return then.toString("dd MMM yyyy", Locale.ENGLISH);
    }

    // ---------------------------------------------------------------------------------------
    // Files

    /**
     * The whole text of an asset file, or "" when it cannot be read.
     */
    public static String readFromfile(String fileName, Context context) {
        InputStream input = null;
        try {
            input = context.getAssets().open(fileName);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "readFromfile: " + fileName, e);
            return "";
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The folder downloads go to: the app's own external files folder when storage is mounted,
     * else its internal files folder. Neither needs a storage permission.
     */
    public static String getRootDirPath(Context context) {
        Context appContext = context.getApplicationContext();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = appContext.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return appContext.getFilesDir().getAbsolutePath();
    }

    /**
     * The last path segment of a URL without its extension, e.g. "http://h/receipts/abc.pdf?x=1"
     * gives "abc". Callers append an id and ".pdf". Never null.
     */
    public static String getFileNameFromURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Download progress as "1.25 MB / 3.40 MB".
     */
    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return bytesToMegabytes(currentBytes) + " / " + bytesToMegabytes(totalBytes);
    }

    private static String bytesToMegabytes(long bytes) {
        return String.format(Locale.ENGLISH, "%.2f MB", bytes / (1024.0 * 1024.0));
    }
}
