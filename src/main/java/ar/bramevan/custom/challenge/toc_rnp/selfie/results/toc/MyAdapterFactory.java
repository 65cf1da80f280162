/*
 * Annotated base type that the generated factory extends to dispatch model adapters.
 */
package ar.bramevan.custom.challenge.toc_rnp.selfie.results.toc;

import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

import com.google.gson.TypeAdapterFactory;

@GsonTypeAdapterFactory
public abstract class MyAdapterFactory implements TypeAdapterFactory{
}
