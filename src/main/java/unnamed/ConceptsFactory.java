package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory para conceptos de transferencia (equivalente a la lambda de Kotlin concepts$delegate).
 */
public final class ConceptsFactory extends Lambda implements Function0 {
    /**
     * Shared instance; each invoke returns a new MutableLiveData with no value set.
     */
    public static final ConceptsFactory INSTANCE = new ConceptsFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }

    public ConceptsFactory() {
        super(0);
    }
}
