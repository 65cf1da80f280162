/*
 * Static helpers that each wrap a short fixed run of calls: string joining and StringBuilder
 * appends, view lookups and visibility, reading and clearing CustomTextInputLayout fields,
 * ViewModel factory and store lookup through a fragment's activity, BouncyCastle provider
 * registration, and logging. The class keeps no state, and each method works only on its
 * arguments. Methods that take a StringBuilder change it in place, and most return its whole
 * content, including text it held before the call. The section after the divider holds aliases
 * that call the earlier methods.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Currency;
import ar.bramevan.communication.services.common.entities.Product;
import ar.bramevan.custom.loan.loanDetail.LoanInstallmentDetailActivity;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.util.UIMessage;

import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.apache.commons.codec.language.DoubleMetaphone;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import kotlin.jvm.internal.Intrinsics;

public class CommonHelpers {

    /**
     * Integer math multiplies before dividing, and division truncates toward zero. For example, 7,
     * 3, 2, 1 gives 21 / 2 = 10, plus 1, which is 11. A b of 0 throws ArithmeticException, and a
     * large product wraps around.
     */
    public static int scaleAndOffset(int value, int a, int b, int c) {
        return value * a / b + c;
    }

    public static String concatTwoStrings(String a, String b) {
        return a + b;
    }

    /**
     * The result includes whatever the builder already held before the class name and suffix were
     * added.
     */
    public static String appendClassName(Class<?> cls, StringBuilder builder, String suffix) {
        builder.append(cls.getName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Subtracts the offset before scaling. For example, 5, 1, 2, 0.5 gives (5 - 1) * 2 + 0.5 =
     * 8.5.
     */
    public static float scaleFloats(float value, float offset, float scale, float bias) {
        return (value - offset) * scale + bias;
    }

    public static int sumFourInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static String concatStringInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * findViewById returns null for an id that is not under root, so either missing id ends in a
     * NullPointerException.
     */
    public static void setVisibilityPair(View root, int firstId, int firstVisibility, int secondId, int secondVisibility) {
        root.findViewById(firstId).setVisibility(firstVisibility);
        root.findViewById(secondId).setVisibility(secondVisibility);
    }

    public static void appendIntAndStrings(StringBuilder builder, int value, String a, String b, String c) {
        builder.append(value);
        builder.append(a);
        builder.append(b);
        builder.append(c);
    }

    /**
     * apply removes the key from the in-memory preferences at once and writes to disk in the
     * background.
     */
    public static void removePreference(SharedPreferences prefs, String key) {
        prefs.edit().remove(key).apply();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * The content description is built from the text after the activity has formatted it. The
     * return value is a different view, the one with nextId, looked up in the activity.
     */
    public static View setTextFromActivityAndFind(LoanInstallmentDetailActivity activity, String text, CustomFontTextView textView, int nextId) {
        textView.setText(activity.formatAmount(text));
        textView.setContentDescription(SpokenTextUtils.amountToSpeech(textView.getText().toString()));
        return activity.findViewById(nextId);
    }

    public static String appendBooleanString(StringBuilder builder, boolean flag, String suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    public static Typeface createTypefaceFromAsset(Context context, String path, String annotation) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), path);
        // If the typeface is null, Kotlin's check throws with annotation as its message.
        Intrinsics.checkNotNullExpressionValue(typeface, annotation);
        return typeface;
    }

    public static void setTextFromResource(CreditCardDetailFragment fragment, int resId, Object[] args, CustomFontTextView textView) {
        // getString puts args into the resource's format string, and the spoken description is
        // built from that final text.
        textView.setText(fragment.getString(resId, args));
        textView.setContentDescription(SpokenTextUtils.amountToSpeech(textView.getText().toString()));
    }

    public static String appendFourStringsAndGet(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static double getEditTextDouble(CustomTextInputLayout layout) {
        // An empty field or text such as "1,5" throws NumberFormatException, because parseDouble
        // accepts only a dot as the decimal point.
        return Double.parseDouble(layout.getEditText().getText().toString());
    }

    public static String getEditTextString(CustomTextInputLayout layout) {
        return layout.getEditText().getText().toString();
    }

    public static Date parseEditTextDate(EditText text) {
        return DateUtils.parseDisplayDate(text.getText().toString());
    }

    public static View inflateLayout(ViewGroup parent, int resource, ViewGroup root, boolean attachToRoot) {
        // The inflater uses the parent's context, while root only supplies layout parameters and,
        // if attachToRoot is true, becomes the new view's parent.
        return LayoutInflater.from(parent.getContext()).inflate(resource, root, attachToRoot);
    }

    public static String concatStringChar(String str, char ch) {
        return str + ch;
    }

    public static View inflateValidatedLayout(ViewGroup parent, String requiredFlag, int resource, ViewGroup root, boolean attachToRoot) {
        // A null parent fails here with requiredFlag named in the error, before anything is
        // inflated.
        Intrinsics.checkNotNullParameter(parent, requiredFlag);
        return LayoutInflater.from(parent.getContext()).inflate(resource, root, attachToRoot);
    }

    public static void clearEditText(CustomTextInputLayout layout) {
        layout.getEditText().getText().clear();
    }

    public static void focusInput(CustomTextInputLayout layout) {
        layout.getEditText().requestFocus();
    }

    public static ViewModelProvider.Factory getFragmentViewModelFactory(Fragment fragment, String annotation) {
        // requireActivity throws IllegalStateException when the fragment is not attached. The
        // factory belongs to the activity, so ViewModels made with it are scoped to the activity.
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, annotation);
        return factory;
    }

    public static String concatStringFragmentString(String prefix, Fragment fragment, String suffix) {
        // The fragment is added through its toString.
        return prefix + fragment + suffix;
    }

    public static void sendErrorPayload(String key, String value, GenericParamsBuilder builder, String annotation) {
        // Nothing is sent here. The key and value become one XmlNode.Attribute2, which is added to
        // builder under annotation.
        builder.addAttribute(annotation, new XmlNode.Attribute2(key, value));
    }

    public static int lengthPlusInt(String text, int delta) {
        // A null text becomes "null" through String.valueOf, which is 4 characters. For example,
        // "abc" with delta 2 gives 5.
        return String.valueOf(text).length() + delta;
    }

    public static boolean isEditTextEqual(CustomTextInputLayout layout, String value) {
        // The comparison is case-sensitive, and a null value throws NullPointerException.
        return value.equals(layout.getEditText().getText().toString());
    }

    public static String appendCMMErrorString(StringBuilder builder, CMMError error, String suffix) {
        builder.append(error);
        builder.append(suffix);
        return builder.toString();
    }

    public static void setTextAndVisibility(android.widget.TextView textView, String text, View root, int viewId, int visibility) {
        textView.setText(text);
        root.findViewById(viewId).setVisibility(visibility);
    }

    public static void setTextColorFromBinding(ViewDataBinding binding, int colorRes, MaterialTextView textView) {
        textView.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), colorRes));
    }

    public static int getEditTextLength(CustomTextInputLayout layout) {
        return layout.getEditText().getText().length();
    }

    public static boolean isLayoutTextEmpty(CustomTextInputLayout layout) {
        // Checks the Editable directly. isEditTextEmpty converts to a String first and gives the
        // same result.
        return TextUtils.isEmpty(layout.getEditText().getText());
    }

    public static String concatFiveStrings(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static boolean bundleHasKey(Class<?> cls, Bundle bundle, String key) {
        // The class loader is set before containsKey because the bundle unparcels its contents on
        // first access and needs that loader for the app's Parcelable classes. The loader stays
        // set on the bundle afterward.
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(key);
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String appendTagNumber(ASN1TaggedObject taggedObject, StringBuilder builder) {
        // The tag number is appended as a decimal number.
        builder.append(taggedObject.getTagNo());
        return builder.toString();
    }

    public static void registerObjectIdAlgorithm(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String algorithm) {
        // The provider key is the builder's full text followed by the OID in dotted form. For
        // example, a builder holding "X." and OID 1.2.840 gives the key "X.1.2.840".
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), algorithm);
    }

    public static Bundle createBundle(String firstKey, String firstValue, String secondKey, String secondValue) {
        Bundle bundle = new Bundle();
        bundle.putString(firstKey, firstValue);
        // If both keys are the same, the second value replaces the first.
        bundle.putString(secondKey, secondValue);
        return bundle;
    }

    public static boolean isEditTextEmpty(CustomTextInputLayout layout) {
        return TextUtils.isEmpty(layout.getEditText().getText().toString());
    }

    public static String concatStringIntStringInt(String str, int num1, String str2, int num2) {
        // For example, "w=", 3, ",h=", 4 gives "w=3,h=4".
        return str + num1 + str2 + num2;
    }

    public static String appendLongString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatStringIntStringIntString(String str, int num1, String str2, int num2, String str3) {
        return str + num1 + str2 + num2 + str3;
    }

    public static String concatContextString(Context context, String suffix) {
        // Uses the context's toString, so the result depends on the context class.
        return context + suffix;
    }

    public static int hashTimes(String value, int offset, int multiplier) {
        // A null value throws NullPointerException, and the int math wraps on overflow.
        return (value.hashCode() + offset) * multiplier;
    }

    public static void appendThreeStrings(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     * activityMessage and factoryMessage are only the messages for the two null checks.
     */
    public static ViewModelProvider.Factory getActivityViewModelFactory(Fragment fragment, String activityMessage, String factoryMessage) {
        ComponentActivity hostActivity = fragment.requireActivity();
        Intrinsics.checkNotNull(hostActivity, activityMessage);
        // The factory is the host activity's default factory, not one that belongs to the
        // fragment.
        ViewModelProvider.Factory component = hostActivity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNull(component, factoryMessage);
        return component;
    }

    public static String concatStringObjectToString(String str, Object obj) {
        return (str + obj).toString();
    }

    public static String buildStringWithInt(int estimatedLength, String prefix, int value) {
        // The capacity is only a starting size, and the builder grows past it when needed.
        return new StringBuilder(estimatedLength).append(prefix).append(value).toString();
    }

    public static ViewModelStore getFragmentViewModelStore(Fragment fragment, String annotation) {
        // The store belongs to the activity, so its ViewModels outlive this fragment and are
        // shared with other fragments of the same activity.
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, annotation);
        return store;
    }

    public static ViewModelStore getActivityViewModelStore(Fragment fragment, String activityMessage, String storeMessage) {
        ComponentActivity hostActivity = fragment.requireActivity();
        Intrinsics.checkNotNull(hostActivity, activityMessage);
        ViewModelStore store = hostActivity.getViewModelStore();
        Intrinsics.checkNotNull(store, storeMessage);
        return store;
    }

    public static String buildStringWithThreeStrings(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static CreationExtras getViewModelCreationExtras(Fragment fragment, String annotation) {
        // Like the factory and store helpers, this reads from the activity, not the fragment.
        CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, annotation);
        return extras;
    }

    public static StringBuilder newBuilderWithChar(char c) {
        return new StringBuilder().append(c);
    }

    public static String buildStringWithInts(int capacity, String prefix, int first, String separator, int second) {
        // For example, 16, "size ", 3, "x", 4 gives "size 3x4".
        return new StringBuilder(capacity).append(prefix).append(first).append(separator).append(second).toString();
    }

    public static CMMError buildCMMError(int resourceID) {
        // The message is given to the error as a resource id wrapped in UIMessage.FromResource.
        return CMMError.createWithMessage(new UIMessage.FromResource(resourceID));
    }

    public static StringBuilder newBuilderWithTwoStrings(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static Product createProduct(String code) {
        // Only the mnemonic is set, and every other Product field keeps its default.
        Product product = new Product();
        product.setMnemonic(code);
        return product;
    }

    public static StringBuilder newBuilderWithThreeStrings(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static Currency createCurrency(String code) {
        // Only the mnemonic is set, as with createProduct.
        Currency currency = new Currency();
        currency.setMnemonic(code);
        return currency;
    }

    public static StringBuilder newBuilderWithFourStrings(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderWithString(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithFiveStrings(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder newBuilderWithStringIntString(String str, int num, String suffix) {
        return new StringBuilder().append(str).append(num).append(suffix);
    }

    public static IObjectWrapper unwrapBinder(Parcel source) {
        // The binder is read before recycle, because a recycled Parcel must not be used again, and
        // the caller must not touch source afterward.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(source.readStrongBinder());
        source.recycle();
        return wrapper;
    }

    public static Payload buildPayload(ValueProvider provider, Payload.Builder builder) {
        // The provider is read once, and its value is set before build, so the built payload holds
        // it.
        builder.setValue(provider.getValue());
        return builder.build();
    }

    public static void appendFourStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static void logStringAndException(String message, Exception e) {
        // Writes two separate error entries: the message first, then the formatted exception.
        com.qualevik.fido.client.sdk.log.Logger2.error(message);
        com.qualevik.fido.client.sdk.log.Logger2.error(com.qualevik.fido.client.sdk.log.Logger2.formatException(e));
    }

    public static void deliverEmptyResult(ReceiptCallback callback) {
        // The failure reaches the callback as an empty JsonObject with no details.
        callback.onError(new JsonObject());
    }

    /**
     * Every failure reaches the callback as an empty JsonObject. The original exception appears only
     * in the printed stack trace.
     */
    public static void printAndDeliverEmpty(Exception e, ReceiptCallback callback) {
        e.printStackTrace();
        callback.onError(new JsonObject());
    }

    public static String appendIntStringAndGet(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendIntCharAndGet(StringBuilder builder, int value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendStringCharAndGet(StringBuilder builder, String str, char ch) {
        builder.append(str);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendObjectClassName(Object obj, StringBuilder builder) {
        // Appends the runtime class name of obj, so a null obj throws NullPointerException.
        builder.append(obj.getClass().getName());
        return builder.toString();
    }

    public static StringBuilder registerTwoAlgorithms(ConfigurableProvider provider, String firstKey, String firstValue, String secondKey, String secondValue) {
        // Both entries are added in order, so if the keys are the same the second one wins. The
        // returned builder is new and empty and has no link to the arguments.
        provider.addAlgorithm(firstKey, firstValue);
        provider.addAlgorithm(secondKey, secondValue);
        return new StringBuilder();
    }

    public static void logThreeStrings(String a, String b, String c) {
        com.qualevik.fido.client.sdk.log.Logger2.log(a);
        com.qualevik.fido.client.sdk.log.Logger2.log(b);
        com.qualevik.fido.client.sdk.log.Logger2.log(c);
    }

    public static String concatStringObject(String str, Object obj) {
        return str + obj;
    }

    public static String appendPreviousPath(JsonReader reader, StringBuilder builder) {
        // Gson's path of the value just consumed, for example "$.items[0]".
        builder.append(reader.getPreviousPath());
        return builder.toString();
    }

    public static String appendContextAndString(Context context, StringBuilder builder, String suffix) {
        builder.append(context.toString());
        builder.append(suffix);
        return builder.toString();
    }

    public static void logStringAndThrowable(String message, Throwable throwable) {
        com.qualevik.fido.client.sdk.log.Logger2.error(message);
        com.qualevik.fido.client.sdk.log.Logger2.error(com.qualevik.fido.client.sdk.log.Logger2.formatException(throwable));
    }

    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        return builder.toString();
    }

    public static String concatStringFile(String str, File file) {
        return str + file;
    }

    public static com.qualevik.fido.client.sdk.core.Error appendErrorAndLog(UafProcessingException e, StringBuilder builder, String suffix) {
        // The logged line is the builder's full text plus the error and suffix, and the same error
        // object is returned.
        builder.append(e.getError());
        builder.append(suffix);
        com.qualevik.fido.client.sdk.log.Logger2.error(builder.toString());
        return e.getError();
    }

    public static int appendToResultAndSum(DoubleMetaphone.DoubleMetaphoneResult result, char first, char second, int a, int b) {
        // The first character goes to the primary encoding and the second to the alternate
        // encoding. The returned sum is only a + b, for example 3 + 2 = 5.
        result.appendPrimary(first);
        result.appendAlternate(second);
        return a + b;
    }

    public static String appendParametersClassName(CipherParameters parameters, StringBuilder builder) {
        builder.append(parameters.getClass().getName());
        return builder.toString();
    }

    public static String concatStringFileString(String str, File file, String suffix) {
        return str + file + suffix;
    }

    public static void registerAlgorithmFromBuilder(StringBuilder builder, String prefix, String annotation, ConfigurableProvider provider, String algorithm) {
        // The argument order is the reverse of registerObjectIdAlgorithm: algorithm is the key and
        // the built text is the value.
        builder.append(prefix);
        builder.append(annotation);
        provider.addAlgorithm(algorithm, builder.toString());
    }

    public static void appendStringCharString(StringBuilder builder, String prefix, char ch, String suffix) {
        builder.append(prefix);
        builder.append(ch);
        builder.append(suffix);
    }

    public static StringBuilder registerAlgorithmAndAppend(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String algorithm, String prefix) {
        // Registers under the OID key, then starts a new builder that holds only the prefix.
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), algorithm);
        return new StringBuilder().append(prefix);
    }

    public static String appendObjectIdAndString(StringBuilder builder, ASN1ObjectIdentifier oid, String suffix) {
        builder.append(oid);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String appendException(RecyclerView recyclerView, StringBuilder builder) {
        // exceptionLabel() is package-private in RecyclerView; the same label is built here.
        return builder.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter())
                .append(", layout:").append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext()).toString();
    }

    public static String appendExceptionString(Exception e, StringBuilder builder) {
        builder.append(e.toString());
        return builder.toString();
    }

    public static ASN1EncodableVector wrapInSequence(ASN1EncodableVector source, ASN1EncodableVector target) {
        // All of source becomes a single DERSequence element of target. The returned vector is new
        // and empty, ready for the next group.
        target.add(new DERSequence(source));
        return new ASN1EncodableVector();
    }

    public static String appendExceptionMessage(IOException e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static long combineLongs(long a, long b, long c, long d) {
        // For example, 3, 4, 5, 6 gives 3 * 4 + 5 + 6 = 23.
        return a * b + c + d;
    }

    public static String concatStringLong(String str, long value) {
        return str + value;
    }

    public static String concatStringIOException(String str, IOException e) {
        return str + e;
    }

    public static String concatStringUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatStringIntString(String str, int num, String suffix) {
        return str + num + suffix;
    }

    public static String appendFragmentString(StringBuilder builder, Fragment fragment, String suffix) {
        builder.append(fragment);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendThreeStringsAndGet(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    public static StringBuilder registerAlgorithmAndReset(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String algorithm) {
        // The same as registerObjectIdAlgorithm, but it returns a new empty builder, while the
        // passed one keeps its text.
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), algorithm);
        return new StringBuilder();
    }

    public static StringBuilder registerAlgorithmAndNew(StringBuilder builder, String prefix, String annotation, ConfigurableProvider provider, String algorithm) {
        // The same as registerAlgorithmFromBuilder, with algorithm as the key, plus a new empty
        // builder for the caller's next entry.
        builder.append(prefix);
        builder.append(annotation);
        provider.addAlgorithm(algorithm, builder.toString());
        return new StringBuilder();
    }

    // ---- Members the callers name under other names; each does what its twin above does. ----

    public static String getEditTextValue(CustomTextInputLayout layout) {
        // Returns the field text, which can be empty but not null when the field has an EditText.
        return getEditTextString(layout);
    }

    public static void clearLayout(CustomTextInputLayout layout) {
        // clearLayout, clearText, clearEditTextInput, resetInput and clearLayoutInput each empty
        // the field in place.
        clearEditText(layout);
    }

    public static void clearText(CustomTextInputLayout layout) {
        clearEditText(layout);
    }

    public static void clearEditTextInput(CustomTextInputLayout layout) {
        clearEditText(layout);
    }

    public static void resetInput(CustomTextInputLayout layout) {
        clearEditText(layout);
    }

    public static void clearLayoutInput(CustomTextInputLayout layout) {
        clearEditText(layout);
    }

    /** Hides the soft keyboard that the layout's field has open. */
    public static void hideKeyboard(CustomTextInputLayout layout) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then nothing is hidden. Flags of 0 hide the
        // keyboard however it was shown.
        if (imm != null) {
            imm.hideSoftInputFromWindow(layout.getWindowToken(), 0);
        }
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, int b) {
        // Overload resolution picks this one for an int argument. For example, concat("n=", 5)
        // gives "n=5".
        return a + b;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String stringPlus(String a, String b) {
        return a + b;
    }

    public static StringBuilder newStringBuilder(String str) {
        // newStringBuilder, newBuilder, startBuilder and stringBuilderOf each return a new builder
        // that holds str.
        return newBuilderWithString(str);
    }

    public static StringBuilder newBuilder(String str) {
        return newBuilderWithString(str);
    }

    public static StringBuilder startBuilder(String str) {
        return newBuilderWithString(str);
    }

    public static StringBuilder stringBuilderOf(String str) {
        return newBuilderWithString(str);
    }

    public static StringBuilder concatToBuilder(String a, String b) {
        return newBuilderWithTwoStrings(a, b);
    }

    public static String buildMessage(Context context, StringBuilder builder, String suffix) {
        // Each of the nine Context aliases from here on changes the passed builder and returns its
        // full text.
        return appendContextAndString(context, builder, suffix);
    }

    public static String concat(Context context, StringBuilder builder, String suffix) {
        return appendContextAndString(context, builder, suffix);
    }

    public static String appendToString(Context context, StringBuilder builder, String suffix) {
        return appendContextAndString(context, builder, suffix);
    }

    public static String buildWithSuffix(Context context, StringBuilder builder, String suffix) {
        return appendContextAndString(context, builder, suffix);
    }

    public static String buildString(Context context, StringBuilder builder, String suffix) {
        return appendContextAndString(context, builder, suffix);
    }

    public static String appendObjectAndGet(Context context, StringBuilder builder, String suffix) {
        return appendContextAndString(context, builder, suffix);
    }

    public static String concatWithSuffix(Context context, StringBuilder builder, String suffix) {
        return appendContextAndString(context, builder, suffix);
    }

    public static String contextToString(Context context, StringBuilder builder, String suffix) {
        return appendContextAndString(context, builder, suffix);
    }

    public static String appendAndToString(Context context, StringBuilder builder, String suffix) {
        return appendContextAndString(context, builder, suffix);
    }

    public static String appendStringChar(StringBuilder builder, String str, char ch) {
        // Each of these six aliases appends str and then ch, and returns the whole builder text.
        return appendStringCharAndGet(builder, str, ch);
    }

    public static String appendAndBuild(StringBuilder builder, String str, char ch) {
        return appendStringCharAndGet(builder, str, ch);
    }

    public static String appendCharacter(StringBuilder builder, String str, char ch) {
        return appendStringCharAndGet(builder, str, ch);
    }

    public static String finishToString(StringBuilder builder, String str, char ch) {
        return appendStringCharAndGet(builder, str, ch);
    }

    public static String appendWithSuffix(StringBuilder builder, String str, char ch) {
        return appendStringCharAndGet(builder, str, ch);
    }

    public static String appendStringAndChar(StringBuilder builder, String str, char ch) {
        return appendStringCharAndGet(builder, str, ch);
    }

    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        // These two appendAndBuild and appendToString overloads are told apart from the Context
        // and char versions only by their parameter types.
        return appendTwoStrings(builder, a, b);
    }

    public static String appendToString(StringBuilder builder, String a, String b) {
        return appendTwoStrings(builder, a, b);
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        return appendIntStringAndGet(builder, value, suffix);
    }

    public static String appendBooleanAndToString(StringBuilder builder, boolean value, String suffix) {
        // The boolean is written as "true" or "false" before the suffix.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** One step of a data class's hash chain: (hash of value, 0 for null, + hash) * multiplier. */
    public static int accumulateHash(String value, int hash, int multiplier) {
        // For example, a null value with hash 7 and multiplier 31 gives (0 + 7) * 31 = 217.
        return ((value == null ? 0 : value.hashCode()) + hash) * multiplier;
    }

    public static int addHashCode(String value, int hash, int multiplier) {
        // Chaining these steps gives the same hash as chaining accumulateHash.
        return accumulateHash(value, hash, multiplier);
    }

    public static int addHashAndMultiply(String value, int hash, int multiplier) {
        return accumulateHash(value, hash, multiplier);
    }

    public static int addHashCodeAndMultiply(String value, int hash, int multiplier) {
        return accumulateHash(value, hash, multiplier);
    }

    public static void logLines(String a, String b, String c) {
        // Writes three separate log lines, in argument order.
        logThreeStrings(a, b, c);
    }

    public static void logThrowable(String message, Throwable throwable) {
        logStringAndThrowable(message, throwable);
    }

    public static void logException(String message, Exception e) {
        logStringAndException(message, e);
    }

    public static void logMessageAndThrowable(String message, Exception e) {
        logStringAndException(message, e);
    }

    public static void registerType(String key, String value, GenericParamsBuilder builder, String path) {
        // path is passed as the annotation of sendErrorPayload, and applyTypeAndTemplate and
        // addAttribute below do the same.
        sendErrorPayload(key, value, builder, path);
    }

    public static void addAttribute(String key, String value, GenericParamsBuilder builder, String path) {
        sendErrorPayload(key, value, builder, path);
    }

    public static void applyTypeAndTemplate(String key, String value, GenericParamsBuilder builder, String path) {
        sendErrorPayload(key, value, builder, path);
    }

    public static Currency currencyOf(String code) {
        // Only the mnemonic is set.
        return createCurrency(code);
    }

    public static Product productOf(String code) {
        return createProduct(code);
    }

    public static void setViewsVisibility(View root, int firstId, int firstVisibility, int secondId, int secondVisibility) {
        setVisibilityPair(root, firstId, firstVisibility, secondId, secondVisibility);
    }

    public static boolean bundleContainsKey(Class<?> cls, Bundle bundle, String key) {
        return bundleHasKey(cls, bundle, key);
    }

    public static boolean hasBundleKey(Class<?> cls, Bundle bundle, String key) {
        return bundleHasKey(cls, bundle, key);
    }

    public static boolean containsKeyWithClassLoader(Class<?> cls, Bundle bundle, String key) {
        // Each of these aliases sets the bundle's class loader before checking, like bundleHasKey.
        return bundleHasKey(cls, bundle, key);
    }

    public static boolean hasArgument(Class<?> cls, Bundle bundle, String key) {
        return bundleHasKey(cls, bundle, key);
    }

    public static boolean containsArgument(Class<?> cls, Bundle bundle, String key) {
        return bundleHasKey(cls, bundle, key);
    }

    public static ViewModelProvider.Factory getViewModelProviderFactory(Fragment fragment, String annotation) {
        // Returns the activity's factory, not one that belongs to the fragment.
        return getFragmentViewModelFactory(fragment, annotation);
    }

    public static ViewModelStore getViewModelStore(Fragment fragment, String annotation) {
        return getFragmentViewModelStore(fragment, annotation);
    }

    public static Bundle bundleOf(String firstKey, String firstValue, String secondKey, String secondValue) {
        return createBundle(firstKey, firstValue, secondKey, secondValue);
    }

    public static boolean findBinary(String path) {
        // True when anything, a file or a directory, exists at path. Permissions are not checked.
        return fileExists(path);
    }
}
