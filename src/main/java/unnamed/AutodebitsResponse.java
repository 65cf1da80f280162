/*
 * Gson-mapped response holding optional metadata and the list read from the "eftAccessions" key,
 * with value-based equals, hashCode and toString over both fields.
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.EftAccessions;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the *automatic debits* response.
 */
public final class AutodebitsResponse {

	@SerializedName(value = "metadata")
	@Nullable
	public Metadata metadata;

	@SerializedName(value = "eftAccessions")
	@NotNull
	public ArrayList<EftAccessions> autodebitList;

	/**
	 * The no-argument constructor sets metadata to a Metadata built with (null, 1) and an empty
	 * list, so a fresh instance has both fields non-null until Gson or a caller replaces them.
	 */
	public AutodebitsResponse() {
		Metadata metadata = new Metadata(null, 1);
		ArrayList<EftAccessions> autodebitList = new ArrayList<>();
		Intrinsics.checkNotNullParameter(autodebitList, "autodebitList");
		this.metadata = metadata;
		this.autodebitList = autodebitList;
	}

	@Override
	public boolean equals(@Nullable Object o) {
		if (this == o) return true;
		if (!(o instanceof AutodebitsResponse)) return false;

		AutodebitsResponse that = (AutodebitsResponse) o;

		// Intrinsics.areEqual is null-aware, so two responses whose metadata is null compare equal
		// on that field.
		if (!Intrinsics.areEqual(this.metadata, that.metadata)) return false;
		if (!Intrinsics.areEqual(this.autodebitList, that.autodebitList)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Null metadata hashes as 0, while autodebitList is dereferenced directly and relies on
		// staying non-null as its annotation and the constructor set it.
		int result = metadata == null ? 0 : metadata.hashCode();
		result = 31 * result + autodebitList.hashCode();
		return result;
	}

	@NotNull
	@Override
	public String toString() {
		return "AutodebitsResponse(metadata=" + metadata +
				", autodebitList=" + autodebitList + ')';
	}

}
