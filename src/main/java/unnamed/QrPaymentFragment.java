/*
 * Fragment that shows an account's payment QR code and turns it into a one-page PDF. loadContent
 * decodes the view model's base64 image into qrBitmap and wires the share and print buttons. Both
 * buttons call generateQrPdf, which draws the page, writes it to a temporary file in Downloads,
 * and records that file in targetFile. Depending on API level and storage permission, it then
 * launches DownloadPdfCoroutine. Share also hands targetFile to the host activity, copyToDownloads
 * copies it under a chosen name, and onResume re-enables both buttons.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;

import ar.bramevan.custom.accountDetail.AccountDetailActivity;
import ar.bramevan.custom.accountDetail.data.QRCodeAccount;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class QrPaymentFragment extends ContentStateFragment {
    /**
     * Assigned in onCreateView and used by every later method, so none of them may run before the
     * view exists.
     */
    public PaymentQrFragmentBinding binding;
    @Nullable
    public Bitmap qrBitmap;
    /**
     * Request code sent with the storage permission request.
     */
    public static final int WRITE_EXTERNAL_STORAGE_RQ = 1;
    public boolean showAlertIfPermissionDenied;
    @Nullable
    public File targetFile;
    @NotNull
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountViewModel.class),
            new ViewModelStoreLambda(this), new CreationExtrasLambda(null, this), new ViewModelFactoryLambda(this));


    @NotNull
    public final View.OnClickListener shareQrListener = view -> { onShareClick(QrPaymentFragment.this, view); };
    @NotNull
    public final View.OnClickListener printQrListener = view -> { onPrintClick(QrPaymentFragment.this, view); };
    @NotNull
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public void clearViewCache(){
        this._$_findViewCache.clear();
    }

    @Override
    public void loadContent() {
        // If there is no QR or no image, nothing changes and the loading panels stay visible.
        QRCodeAccount qr= ((AccountViewModel)this.viewModel$delegate.getValue()).qrCode;

        if(qr!=null && qr.getQrImageB64()!=null){
            // Removes the data URI prefix so only the raw base64 payload is decoded; a string
            // without the prefix passes through unchanged.
            String base64 = StringsKt.replace(qr.getQrImageB64(), "data:image/png;base64,","",false);
            Bitmap image = ImageDecoder.decodeBitmap(base64,500, 500);

            this.qrBitmap=image;

            this.binding.imagePaymentQr.setImageBitmap(image);
            this.binding.shareQr.setOnClickListener(shareQrListener);
            this.binding.printQr.setOnClickListener(printQrListener);

            // The loading panels are swapped for the QR details only after the image and listeners
            // are in place.
            this.binding.fragmentLoading.setVisibility(View.GONE);
            this.binding.loadingPanel.setVisibility(View.GONE);
            this.binding.detailsQr.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        PaymentQrFragmentBinding binding = PaymentQrFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater,container,false)");
        this.binding=binding;
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy being destroyed, so they are dropped here.
        this._$_findViewCache.clear();
    }

    /**
     * Disables the share button until onResume re-enables it, builds the PDF, then passes it to
     * the host activity. The host must be an AccountDetailActivity because of the cast.
     */
    public static void onShareClick(QrPaymentFragment this$0, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.binding.shareQr.setEnabled(false);
            AccountDetailActivity act= (AccountDetailActivity) this$0.getActivity();
            generateQrPdf(this$0);
            // Sharing is skipped when there is no host or when a write failure left targetFile
            // null.
            if(act!=null && this$0.targetFile!=null) act.shareFile(this$0.targetFile);
            // The click is tracked on both success and failure; the catch rethrows after tracking.
            ClickTracker.track(ClickTracker.EventType.Clicked);
        } catch (Throwable e) {
            ClickTracker.track(ClickTracker.EventType.Clicked);
            throw e;
        }

    }

    /**
     * Only regenerates the PDF; unlike share, it leaves its button enabled.
     */
    public static void onPrintClick(QrPaymentFragment this$0, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            generateQrPdf(this$0);
            ClickTracker.track(ClickTracker.EventType.Clicked);
        } catch (Throwable e) {
            ClickTracker.track(ClickTracker.EventType.Clicked);
            throw e;
        }

    }

    public static final void generateQrPdf(QrPaymentFragment this$0) {


        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ProgressDialogManager.getInstance().dismissDialog();

        Bitmap qrCodeBitmap = this$0.qrBitmap;
        Activity activity = this$0.getActivity();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        PdfDocument pdfDocument = new PdfDocument();
        // A single page, 585 wide and 832 high, with page number 1.
        PdfDocument.PageInfo pageInfo = (new android.graphics.pdf.PdfDocument.PageInfo.Builder(585, 832, 1)).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);
        Bitmap qrCodeScaled = Bitmap.createScaledBitmap(qrCodeBitmap, 254, 254, true);
        paint.setColor(Color.BLUE);
        // Centres the 254-pixel QR using integer division. On this page, x = (585 - 254) / 2 = 165
        // and y = (832 - 254) / 2 = 289.
        int x = (canvas.getWidth() - 254) / 2;
        int y = (canvas.getHeight() - 254) / 2;
        int xstart = (canvas.getWidth() - 254) / 2;
        int ystart = (canvas.getHeight() - 254) / 2;
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        int fix = 30;
        p.setStrokeWidth((float)1);
        p.setColor(Color.BLACK);
        // The frame is a 1-wide black stroke, dashed 5 on and 5 off.
        DashPathEffect dashPath = new DashPathEffect(new float[]{5.0F, 5.0F}, 0.0F);
        p.setPathEffect(dashPath);
        // Dashed cut-out frame around the QR code
        Path path = new Path();
        // The frame reaches 30 beyond the QR on every side: from (135, 259) to (449, 573) on this
        // page.
        RectF rect = new RectF((float)xstart - (float)fix, (float)ystart - (float)fix, (float)xstart + (float)254 + (float)fix, (float)ystart + (float)254 + (float)fix);
        path.addRect(rect, Path.Direction.CW);
        canvas.drawPath(path, p);
        canvas.drawBitmap(qrCodeScaled, (float)x, (float)y, (Paint)null);
        int imgW=BitmapUtils.logowidth;
        int imgH=BitmapUtils.logoHeight;
        int imgX=(canvas.getWidth() - imgW) / 2;
        int imgY = BitmapUtils.logoMarginTop;
        // The logo is centred horizontally, with size and top margin taken from BitmapUtils. The
        // source argument is null, so src is really the destination rectangle and the whole
        // drawable is scaled into it.
        Rect src = new Rect(imgX, imgY, imgX+ imgW, imgY+imgH);
        Bitmap bitmap = BitmapUtils.drawableToBitmap(activity, 2131232670);
        canvas.drawBitmap(bitmap, (Rect)null, src, (Paint)null);

        Typeface face = Typeface.createFromAsset(activity.getAssets(), "fonts/titillium_web_semibold.ttf");
        float x1 = ((float)canvas.getWidth() / (float)2);
        // The heading baseline is 60 below the logo's bottom edge. Centre alignment puts the
        // text's middle at half the page width.
        float y1 = (float)imgY + imgH+(float)60;
        Paint paint0 = new Paint();
        int textColor = Color.BLACK;
        paint0.setColor(textColor);
        float textSize = 26.0F;
        paint0.setTextSize(textSize);
        Paint.Align textAlign = Paint.Align.CENTER;
        paint0.setTextAlign(textAlign);
        paint0.setTypeface(face);
        canvas.drawText("Escaneá el QR y pagá", x1, y1, paint0);


        imgW= BitmapUtils.icTijerasSize;
        imgH=BitmapUtils.icTijerasSize;
        // The scissors icon's left edge is 85 to the left of the logo's left edge, at its own top
        // margin.
        int scissorsX = (canvas.getWidth() - BitmapUtils.logowidth) / 2 - 85;
        imgY = BitmapUtils.icTijerasMarginTop;
        src = new Rect(scissorsX, imgY, scissorsX+ imgW, imgY+imgH);
        bitmap = BitmapUtils.drawableToBitmap(activity, 2131232716);
        canvas.drawBitmap(bitmap,null, src, (Paint)null);

        x1 = (float)canvas.getWidth() / (float)2;
        // The footer baseline is 150 above the bottom edge: 832 - 150 = 682.
        y1 = (float)pageInfo.getPageHeight() - (float)150;
        paint = new Paint();
        int footerColor = activity.getResources().getColor(2131100161);
        paint.setColor(footerColor);
        paint.setTextSize(26.0F);
        Paint.Align footerAlign = Paint.Align.CENTER;
        paint.setTextAlign(footerAlign);
        paint.setTypeface(face);
        canvas.drawText("Aceptamos todas las billeteras", x1, y1, paint);

        pdfDocument.finishPage(page);

        // createTempFile puts a unique part between the prefix and the suffix, so each call
        // creates a new file in Downloads instead of overwriting one.
        File filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        File mFileName = null;
            try {
                mFileName = File.createTempFile("Macro_QR", ".pdf", filePath);
                // try-with-resources closes the stream before the document itself is closed.
                try (FileOutputStream fileOutputStream = new FileOutputStream(mFileName)) {
                    pdfDocument.writeTo((OutputStream)fileOutputStream);
                }
                pdfDocument.close();
            } catch (IOException e) {
                e.printStackTrace();
                pdfDocument.close();
                mFileName = null;
                this$0.targetFile = null;
                return;
            }

        this$0.targetFile=mFileName;
        this$0.binding.fragmentLoading.setVisibility(View.VISIBLE);

        this$0.showAlertIfPermissionDenied=true;
            // Below API 30, the download coroutine launches only if write permission is already
            // granted; otherwise permission is requested and nothing launches here. From API 30
            // on, it launches directly.
            if (Build.VERSION.SDK_INT < 30) {
                boolean permissionStrategy = false;
                Context mContext = this$0.getContext();
                if (mContext != null && (ContextCompat.checkSelfPermission(mContext,"android.permission.WRITE_EXTERNAL_STORAGE")==0)) {
                    permissionStrategy = true;
                }

                if (!permissionStrategy) {
                    this$0.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, WRITE_EXTERNAL_STORAGE_RQ);
                }


                if (permissionStrategy){
                    // Runs in the lifecycle scope, so it is cancelled when the fragment's
                    // lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadPdfCoroutine(this$0,null));
                }

            } else {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadPdfCoroutine(this$0,null));
            }
        // launch returns at once, so the loading view is hidden again within this same call while
        // the coroutine may still be running.
        this$0.binding.fragmentLoading.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        this.binding.shareQr.setEnabled(true);
        this.binding.printQr.setEnabled(true);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Copies targetFile into Downloads, replacing any file with the same name. The name is a fixed
     * prefix, then metaName, then "-yyMMdd-HHmmss" when timeSigned is true, then ".pdf".
     */
    public static final File copyToDownloads(QrPaymentFragment $this, String metaName, boolean timeSigned){
        try {
            File targetFile = $this.targetFile;
            // Fails before any file is opened if no PDF has been generated.
            Intrinsics.checkNotNull(targetFile);

            FileInputStream fi = new FileInputStream(targetFile);
            File  out = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The result of mkdirs is ignored; a missing directory surfaces as an IOException when
            // the output stream opens.
            if(out!=null) out.mkdirs();
            Calendar cs = Calendar.getInstance();
            Date dtObj= cs.getTime();
            File targetCopy;
            String ts="";
            if(timeSigned){
                ts = CommonHelpers.newBuilderWithChar('-').append(DateFormat.format("yyMMdd-HHmmss",dtObj)).toString();
            }
            String targetDir = CommonHelpers.concatFourStrings("macro-", metaName,ts,".pdf");
            targetCopy=new File(out, targetDir);

            if (targetCopy.exists()) targetCopy.delete();

            byte[] buffer = new byte[1024];
            int length;

            // Both streams are closed by try-with-resources, including when a read or write fails.
            try (FileInputStream input = fi; OutputStream fo = new FileOutputStream(targetCopy)) {
                // Copies in 1024-byte chunks until read reports the end of the stream.
                while((length=input.read(buffer))>0){
                    fo.write(buffer, 0, length);
                }
            }

            return targetCopy;
        } catch (IOException e) {
            // The IOException leaves unchecked, so callers are not forced to catch it.
            throw rethrowUnchecked(e);
        }
    }

    public static final void dismissActivityDialog(QrPaymentFragment $this){
        // Goes back only when the host implements ScreenView. requireActivity throws if the
        // fragment is not attached.
        if ($this.requireActivity() instanceof ScreenView) ((ScreenView)$this.requireActivity()).onBackPressed2();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
