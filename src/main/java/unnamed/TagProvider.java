/*
 * Describes a tag as a name that is never null plus an optional value. SimpleTag holds both in
 * public final fields and never changes them. Companion points to the one TagFactory instance,
 * whose create builds new SimpleTag objects.
 */
package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TagProvider {
    @NotNull
    String getTagName();
    
    @Nullable
    String getTagValue();

    @NotNull
    TagProvider.TagFactory Companion = TagProvider.TagFactory.INSTANCE;

    final class TagFactory {
        public static final TagProvider.TagFactory INSTANCE;

        @JvmStatic
        @NotNull
        public final TagProvider.SimpleTag create(@NotNull String tag, @Nullable String value) {
            // Each call returns a new SimpleTag with the arguments passed on unchanged. The
            // annotations state the contract, and nothing here enforces it.
            return new TagProvider.SimpleTag(tag, value);
        }

        static {
            // Created once, when TagFactory is first initialized. Companion refers to this same
            // object.
            INSTANCE = new TagProvider.TagFactory();
        }
    }

    final class SimpleTag implements TagProvider {
        @NotNull
        public final String _tagName;
        @Nullable
        public final String _tagValue;

        @Override
        @NotNull
        public String getTagName() {
            return this._tagName;
        }

        public SimpleTag(@NotNull String _tagName, @Nullable String _tagValue) {
            this._tagName = _tagName;
            this._tagValue = _tagValue;
        }

        @Override
        @Nullable
        public String getTagValue() {
            return this._tagValue;
        }
    }
}
