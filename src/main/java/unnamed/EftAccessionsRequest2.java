/*
 * Request body whose buildJson serializes the autodebit list to a JSON string with Gson, passes it
 * to JsonArray, and stores the result under "eftAccessions".
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.EftAccessions;

import com.google.gson.Gson;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class EftAccessionsRequest2 extends JsonBuilderBase {

	@NotNull
	public final List<EftAccessions> autodebits;

	public EftAccessionsRequest2(@NotNull List<EftAccessions> autodebits) {
		super();
		this.autodebits = autodebits;
	}

	@Override
	public void buildJson() {
		Gson gson = new Gson();
		putValue("eftAccessions", new JsonArray(gson.toJson(autodebits)));
	}

}
