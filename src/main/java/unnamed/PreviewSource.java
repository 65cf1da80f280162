/*
 * Two kinds of preview target: one wraps a SurfaceHolder and the other wraps a SurfaceTexture.
 * Each subclass compares, hashes and prints by its single wrapped object, so two sources holding
 * equal objects are equal. The base constructor ignores its marker argument. TextureSource needs
 * its texture at construction and never changes it. SurfaceHolderSource has a protected
 * no-argument constructor and a mutable holder that is assigned from outside.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PreviewSource {
    public PreviewSource(DefaultConstructorMarker marker) {
    }

    public static final class SurfaceHolderSource extends PreviewSource {
        @NotNull
        public SurfaceHolder surfaceHolder;

        @Override
        public boolean equals(@Nullable Object obj) {
            // Returns true at once for the same instance; otherwise it matches only another
            // SurfaceHolderSource with an equal holder, and two null holders count as equal.
            if (this != obj) {
                return (obj instanceof SurfaceHolderSource) && Intrinsics.areEqual(this.surfaceHolder, ((SurfaceHolderSource) obj).surfaceHolder);
            }
            return true;
        }

        @Override
        public int hashCode() {
            SurfaceHolder holder = this.surfaceHolder;
            // A holder that is still null hashes to 0, which agrees with equals treating two null
            // holders as equal.
            if (holder != null) {
                return holder.hashCode();
            }
            return 0;
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder builder = CommonHelpers.startBuilder("Surface(surfaceHolder=");
            builder.append(this.surfaceHolder);
            builder.append(")");
            return builder.toString();
        }

        protected SurfaceHolderSource() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class TextureSource extends PreviewSource {
        @NotNull
        public final SurfaceTexture surfaceTexture;

        public TextureSource(@NotNull SurfaceTexture wrappedTexture) {
            super((DefaultConstructorMarker) null);
            // Throws right away, naming surfaceTexture, when null is passed, so the final field is
            // set only to a non-null texture.
            Intrinsics.checkNotNullParameter(wrappedTexture, "surfaceTexture");
            this.surfaceTexture = wrappedTexture;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                return (obj instanceof TextureSource) && Intrinsics.areEqual(this.surfaceTexture, ((TextureSource) obj).surfaceTexture);
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (this.surfaceTexture != null) {
                return this.surfaceTexture.hashCode();
            }
            return 0;
        }

        @Override
        @NotNull
        public String toString() {
            // Prints as Texture(surfaceTexture=...) using the texture's own toString.
            StringBuilder builder = CommonHelpers.startBuilder("Texture(surfaceTexture=");
            builder.append(this.surfaceTexture);
            builder.append(")");
            return builder.toString();
        }
    }
}
