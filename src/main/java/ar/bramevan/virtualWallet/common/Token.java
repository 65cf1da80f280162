/*
 * Immutable carrier of the five token strings, passed between Android components as a Parcelable.
 * writeToParcel and CREATOR handle the strings in one fixed order, so a change to either must be
 * mirrored in the other. Equality and hashing cover all five fields.
 */
package ar.bramevan.virtualWallet.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * The wallet's OAuth token as the user context carries it: access and refresh tokens, lifetime in
 * seconds, type, and the due date formatted for the services.
 */
public final class Token implements Parcelable {

    public static final Creator<Token> CREATOR = new Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the five reads line up with the
            // constructor order. That is also the order writeToParcel writes them in.
            return new Token(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };

    public final String accessToken;
    public final String refreshToken;
    /**
     * Kept as the text received; nothing here parses it as a number of seconds.
     */
    public final String expiresIn;
    public final String tokenType;
    public final String dueDate;

    public Token(String accessToken, String refreshToken, String expiresIn, String tokenType, String dueDate) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        this.dueDate = dueDate;
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the contents, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        dest.writeString(expiresIn);
        dest.writeString(tokenType);
        dest.writeString(dueDate);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Token)) {
            return false;
        }
        Token that = (Token) o;
        return Objects.equals(accessToken, that.accessToken)
                && Objects.equals(refreshToken, that.refreshToken)
                && Objects.equals(expiresIn, that.expiresIn)
                && Objects.equals(tokenType, that.tokenType)
                && Objects.equals(dueDate, that.dueDate);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal tokens hash alike.
        return Objects.hash(accessToken, refreshToken, expiresIn, tokenType, dueDate);
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out accessToken and refreshToken, so printing a Token shows only its type,
        // lifetime and due date.
        return "Token{tokenType=" + tokenType + ", expiresIn=" + expiresIn + ", dueDate=" + dueDate + "}";
    }
}
