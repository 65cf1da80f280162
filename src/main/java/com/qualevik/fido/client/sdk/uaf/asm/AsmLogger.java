package com.qualevik.fido.client.sdk.uaf.asm;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.AsmAuthenticatorInfo;
import com.qualevik.fido.client.sdk.model.AsmRequest;

import java.util.List;

import unnamed.CommonHelpers;

/**
 * Logging helpers for ASM operations.
 */
public class AsmLogger extends Logger2 {

    /**
     * Logs the ASM request to the log.
     *
     * @param asmRequestIntent the intent to log.
     * @param requestType the ASM request type from the intent.
     */
    public static void logAsmRequest(Intent asmRequestIntent, AsmRequest.Type requestType) {

        Logger2.logInfo("*** UAF ASM OPERATION REQUEST ***");
        Logger2.logInfo("Operation type: " + requestType);

        // The "message" extra holds the JSON request and is logged in full. Nothing is logged if
        // it is absent.
        String uafMessage = asmRequestIntent.getStringExtra("message");

        if (uafMessage != null) {
            Logger2.logInfo("message: " + uafMessage);
        }

    }

    /**
     * Logs the result to the log.
     *
     * @param asmResultIntent the intent to log.
     * @param requestType the ASM request type from the intent.
     */
    public static void logAsmResult(Intent asmResultIntent, AsmRequest.Type requestType) {

        Logger2.logInfo("*** UAF ASM OPERATION RESULT ***");
        Logger2.logInfo("Operation type: " + requestType);

        // Logs the full JSON reply, including any ASM data inside it.
        String uafMessage = asmResultIntent.getStringExtra("message");

        if (uafMessage != null) {
            Logger2.logInfo("message: " + uafMessage);
        }

    }

    /**
     * Log the found ASM activities.
     *
     * @param asmActivities the found asms.
     */
    public static void logAsmActivities(List<ResolveInfo> asmActivities) {

        // A null list and an empty list both log "None" inside the same banner.
        if (asmActivities == null || asmActivities.size() <= 0) {
            logInfo("-~-~-~-~-~-~-~-~-~-~-~-~-~-");
            logInfo("---UAF ASM Activities---");
            logInfo("None");
            logInfo("-~-~-~-~-~-~-~-~-~-~-~-~-~-");
            return;
        }

        logInfo("-~-~-~-~-~-~-~-~-~-~-~-~-~-");
        logInfo("---UAF ASM Activities---");

        for (ResolveInfo info : asmActivities) {

            // Each entry's activityInfo is logged through its own toString.
            logInfo(info.activityInfo.toString());

        }

        logInfo("-~-~-~-~-~-~-~-~-~-~-~-~-~-");

    }

    /**
     * Log's the start of AAID retrieval.
     */
    public static void startAaidRetrieval() {

        // The banner lines go to CommonHelpers, not directly through logInfo.
        CommonHelpers.logThreeStrings("****************************",
                                             "* START ASM AAID RETRIEVAL *",
                                             "****************************");

    }

    /**
     * Log's the end of AAID retrieval.
     */
    public static void endAaidRetrieval() {

        CommonHelpers.logThreeStrings("**************************",
                                             "* END ASM AAID RETRIEVAL *",
                                             "**************************");

    }

    /**
     * Log the status of the update to AAIDs within entries.
     *
     * @param asmIndex the current asm index.
     * @param aaids the new aaids.
     */
    public static void logAaidUpdate(int asmIndex, AsmAuthenticatorInfo[] aaids) {

        logInfo("*****************************");
        logInfo("* UPDATE ASM AAID RETRIEVAL *");
        logInfo("*****************************");

        logInfo("ASM index: " + asmIndex);

        // A null or empty array logs a single line and skips the per-AAID lines.
        if (aaids == null || aaids.length == 0) {
            logInfo("No Retrieved AAIDs");
            return;
        }

        logInfo("Retrieved AAIDs:");

        for (AsmAuthenticatorInfo asmAuthenticatorInfo : aaids) {

            logInfo(asmAuthenticatorInfo.aaid);

        }

    }

    /**
     * Log the continue of AAID retrieval.
     *
     * @param asmIndex the current ASM being process.
     */
    public static void logAaidContinue(int asmIndex) {

        logInfo("*******************************");
        logInfo("* CONTINUE ASM AAID RETRIEVAL *");
        logInfo("*******************************");

        logInfo("ASM index: " + asmIndex);

    }

    public static void logActivityInfo(ResolveInfo asmInfo) {

        // Without activityInfo there is nothing to log. The package name and class are then each
        // logged only when non-null.
        if (asmInfo == null || asmInfo.activityInfo == null) {
            // Nothing to log.
            return;
        }

        if (asmInfo.activityInfo.packageName != null) {
            logInfo(CommonHelpers.newBuilderWithString("UAF ASM package name: ").append(asmInfo.activityInfo.packageName)
                    .toString());
        }

        if (asmInfo.activityInfo.name != null) {
            logInfo(CommonHelpers.newBuilderWithString("UAF ASM class: ").append(asmInfo.activityInfo.name)
                    .toString());
        }

    }

}
