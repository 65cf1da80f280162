/*
 * Checks by reflection whether an optimized file exists. It calls a static optimizedPathFor(File,
 * File) on the repository's class with no receiver and reports whether the returned path names an
 * existing file. Invocation or cast failures become an ApiRuntimeException naming the method and
 * type.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.Method;

public final class OptimizedPathChecker implements FileMover {
    @Override
    public final boolean move(Object dataRepository, File signatureKey, File verificationKey) {
        Class type = dataRepository.getClass();
        Method method = JsonUtils.findMethod(type, "optimizedPathFor", File.class, File.class);
        Object result;
        try {
            result = String.class.cast(method.invoke(null, signatureKey, verificationKey));
        } catch (Exception e) {
            throw new ApiRuntimeException(String.format("Failed to invoke static method %s on type %s", "optimizedPathFor", type), e);
        }
        return CommonHelpers.fileExists((String) result);
    }
}
