/*
 * Lets a screen text travel in a Parcel and become a String later through resolve; getMessage,
 * getText and toString(Context) all just call resolve. FromLiteral holds a fixed string.
 * FromResource holds a string resource id plus format arguments, which are passed to
 * Context.getString. Each subclass writes its fields in the same order its CREATOR reads them
 * back. equals compares those same fields.
 */
package ar.bramevan.util;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * A text for the screen that is either given literally or named by a string resource, resolved
 * against a Context only when it is shown.
 */
public abstract class UIMessage implements Parcelable {

    @NonNull
    public abstract String resolve(@NonNull Context context);

    @NonNull
    public String getMessage(@NonNull Context context) {
        return resolve(context);
    }

    @NonNull
    public String getText(@NonNull Context context) {
        return resolve(context);
    }

    @NonNull
    public String toString(@NonNull Context context) {
        return resolve(context);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class FromLiteral extends UIMessage {
        public static final FromLiteral empty = new FromLiteral("");

        public final String text;

        public FromLiteral(String text) {
            // Turning null into "" means resolve, equals and hashCode never see null. A null
            // string read from a parcel also becomes "" here.
            this.text = text == null ? "" : text;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
        }

        public static final Creator<FromLiteral> CREATOR = new Creator<FromLiteral>() {
            @Override
            public FromLiteral createFromParcel(Parcel source) {
                return new FromLiteral(source.readString());
            }

            @Override
            public FromLiteral[] newArray(int size) {
                return new FromLiteral[size];
            }
        };

        @NonNull
        @Override
        public String resolve(@NonNull Context context) {
            return text;
        }

        @Override
        public boolean equals(Object o) {
            // Compares by text, so two separate instances holding the same string are equal.
            return o instanceof FromLiteral && ((FromLiteral) o).text.equals(text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return text;
        }
    }

    public static final class FromResource extends UIMessage {
        @StringRes
        public final int id;
        public final Object[] formatArgs;

        public FromResource(@StringRes int id) {
            this.id = id;
            // An empty array rather than null keeps the parcel, equals and resolve on one path for
            // both constructors.
            this.formatArgs = new Object[0];
        }

        /** The arguments fill the string's format specifiers when it is resolved. */
        public FromResource(@StringRes int id, Object... formatArgs) {
            this.id = id;
            this.formatArgs = formatArgs;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            // writeArray writes each argument with Parcel.writeValue, so every argument must be a
            // type a Parcel can hold, such as String, Integer or a Parcelable.
            dest.writeArray(formatArgs);
        }

        public static final Creator<FromResource> CREATOR = new Creator<FromResource>() {
            @Override
            public FromResource createFromParcel(Parcel source) {
                // Reads the id and then the array, in the order writeToParcel wrote them. The
                // class loader is used to rebuild any Parcelable arguments.
                return new FromResource(source.readInt(), source.readArray(FromResource.class.getClassLoader()));
            }

            @Override
            public FromResource[] newArray(int size) {
                return new FromResource[size];
            }
        };

        @NonNull
        @Override
        public String resolve(@NonNull Context context) {
            // For example, a resource "%1$d pagos" with arguments {3} resolves to "3 pagos" in the
            // context's locale.
            return context.getString(id, formatArgs);
        }

        @Override
        public boolean equals(Object o) {
            // Arrays.equals compares the arguments element by element with their own equals.
            return o instanceof FromResource && ((FromResource) o).id == id
                    && java.util.Arrays.equals(((FromResource) o).formatArgs, formatArgs);
        }

        @Override
        public int hashCode() {
            // Hashing by id alone stays consistent with equals, because equal messages always
            // share an id.
            return id;
        }

        @NonNull
        @Override
        public String toString() {
            // Without a Context this shows only the numeric id, not the resolved text.
            return "FromResource(" + id + ")";
        }
    }
}
