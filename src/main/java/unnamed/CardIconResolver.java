/*
 * Maps a document type code and a card side to the drawable resource id of the matching card icon.
 * Known types each have a front and a back icon: CHL1, CHL2, PER1, PER2, and the ARG1 and ARG2
 * names of ArgumentKind. Any other type falls back to generic images. The result is 0 when side is
 * neither "front" nor "back", including when it is null, and 0 means no icon.
 */
package unnamed;

import cl.toc.labs.autocapture.R;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CardIconResolver {
   public final int resolveIcon(@Nullable String documentType, @Nullable String side) {
      int iconRes;
      // Intrinsics.areEqual accepts null, so a null documentType or side matches no branch rather
      // than throwing.
      if (Intrinsics.areEqual(documentType, "CHL1")) {
         if (Intrinsics.areEqual(side, "front")) {
            iconRes = R.drawable.ic_chl1_front;
         } else if (Intrinsics.areEqual(side, "back")) {
            iconRes = R.drawable.ic_chl1_back;
         } else {
            iconRes = 0;
         }
      } else if (Intrinsics.areEqual(documentType, "CHL2")) {
         if (Intrinsics.areEqual(side, "front")) {
            iconRes = R.drawable.ic_chl2_front;
         } else if (Intrinsics.areEqual(side, "back")) {
            iconRes = R.drawable.ic_chl2_back;
         } else {
            iconRes = 0;
         }
      } else if (Intrinsics.areEqual(documentType, "PER1")) {
         if (Intrinsics.areEqual(side, "front")) {
            iconRes = R.drawable.ic_per1_front;
         } else if (Intrinsics.areEqual(side, "back")) {
            iconRes = R.drawable.ic_per1_back;
         } else {
            iconRes = 0;
         }
      } else if (Intrinsics.areEqual(documentType, "PER2")) {
         if (Intrinsics.areEqual(side, "front")) {
            iconRes = R.drawable.ic_per2_front;
         } else if (Intrinsics.areEqual(side, "back")) {
            iconRes = R.drawable.ic_per2_back;
         } else {
            iconRes = 0;
         }
      } else if (Intrinsics.areEqual(documentType, ArgumentKind.ARG1.toString())) {
         if (Intrinsics.areEqual(side, "front")) {
            iconRes = R.drawable.ic_arg1_front;
         } else if (Intrinsics.areEqual(side, "back")) {
            iconRes = R.drawable.ic_arg1_back;
         } else {
            iconRes = 0;
         }
      } else if (Intrinsics.areEqual(documentType, ArgumentKind.ARG2.toString())) {
         if (Intrinsics.areEqual(side, "front")) {
            iconRes = R.drawable.ic_arg2_front;
         } else if (Intrinsics.areEqual(side, "back")) {
            iconRes = R.drawable.ic_arg2_back;
         } else {
            iconRes = 0;
         }
      } else if (Intrinsics.areEqual(side, "front")) {
         iconRes = R.drawable.ic_chl2_front;
      } else if (Intrinsics.areEqual(side, "back")) {
         iconRes = R.drawable.back_generica;
      } else {
         iconRes = 0;
      }

      return iconRes;
   }
}
