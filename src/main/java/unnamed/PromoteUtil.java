/*
 * Holds fixed sets of field names for several record kinds: items, categories, tags, line items,
 * orders and reviews. A static initializer builds every set once. Derived sets copy a base set and
 * then add their own names. Each set is published through Collections.unmodifiableSet, so its
 * contents cannot change after class initialization.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class PromoteUtil
{
   public static final String TAG = "PromoteUtil";

   /**
    * REQUIRED_* sets name fields that must be present. SPARSE_ITEM_FIELDS and the KNOWN_* sets
    * name other fields for each record kind.
    */
   public static final Set<String> REQUIRED_ITEM_FIELDS;
   public static final Set<String> REQUIRED_CATEGORY_FIELDS;
   public static final Set<String> REQUIRED_TAG_FIELDS;

   public static final Set<String> SPARSE_ITEM_FIELDS;
   public static final Set<String> KNOWN_ITEM_FIELDS;
   public static final Set<String> KNOWN_CATEGORIZED_ITEM_FIELDS;
   public static final Set<String> KNOWN_BLOG_OR_ARTICLE_FIELDS;
   public static final Set<String> KNOWN_PRODUCT_FIELDS;
   public static final Set<String> KNOWN_CATEGORY_FIELDS;
   public static final Set<String> KNOWN_TAG_FIELDS;
   public static final Set<String> KNOWN_LINE_ITEM_FIELDS;
   public static final Set<String> KNOWN_ORDER_FIELDS;
   public static final Set<String> KNOWN_REVIEW_FIELDS;

   /**
    * Starts at zero; volatile makes each write visible to other threads.
    */
   public static volatile int promoteWarnings = 0;

   /**
    * Runs once, before any field is read. The order matters, because later sets copy earlier
    * finished ones, so KNOWN_CATEGORIZED_ITEM_FIELDS must be assigned before the blog and product
    * sets.
    */
   static
   {
      Set<String> requiredItemFields = new HashSet<>();
      requiredItemFields.add("_id"); // Item ID
      requiredItemFields.add("type"); // Item type
      // The local set is never exposed, so the wrapper makes the contents fixed; calling add on
      // the published set throws UnsupportedOperationException.
      REQUIRED_ITEM_FIELDS = Collections.unmodifiableSet(requiredItemFields);

      // Refers to the same set object as REQUIRED_ITEM_FIELDS, so categories require exactly "_id"
      // and "type".
      REQUIRED_CATEGORY_FIELDS = REQUIRED_ITEM_FIELDS;

      // Written out separately rather than copied: the item requirements plus "tagType", three
      // names in all.
      Set<String> requiredTagFields = new HashSet<>();
      requiredTagFields.add("_id");
      requiredTagFields.add("type");
      requiredTagFields.add("tagType");
      REQUIRED_TAG_FIELDS = Collections.unmodifiableSet(requiredTagFields);

      // Holds seven names, mixing identity fields with "price", "currency", "categories", "tags"
      // and "tagType".
      Set<String> sparseItemFields = new HashSet<>();
      sparseItemFields.add("_id"); // Item ID
      sparseItemFields.add("type"); // Item type
      sparseItemFields.add("price");
      sparseItemFields.add("currency");
      sparseItemFields.add("categories");
      sparseItemFields.add("tags");
      sparseItemFields.add("tagType");
      SPARSE_ITEM_FIELDS = Collections.unmodifiableSet(sparseItemFields);

      Set<String> knownItemFields = new HashSet<>();
      knownItemFields.add("_id"); // Item ID
      knownItemFields.add("type"); // Item type
      knownItemFields.add("name");
      knownItemFields.add("description");
      knownItemFields.add("url");
      knownItemFields.add("imageUrl");
      knownItemFields.add("tags");
      knownItemFields.add("promotionState");
      knownItemFields.add("published");
      knownItemFields.add("expiration");
      knownItemFields.add("location");
      knownItemFields.add("rating");
      knownItemFields.add("numRatings");
      KNOWN_ITEM_FIELDS = Collections.unmodifiableSet(knownItemFields);

      // Copies the 13 item names and adds "categories", giving 14.
      Set<String> knownCategorizedItemFields = new HashSet<>(KNOWN_ITEM_FIELDS);
      knownCategorizedItemFields.add("categories");
      KNOWN_CATEGORIZED_ITEM_FIELDS = Collections.unmodifiableSet(knownCategorizedItemFields);

      // Built on the categorized set, so it has 16 names including "categories", "modifiedDate"
      // and "subtitle".
      Set<String> knownBlogOrArticleFields = new HashSet<>(KNOWN_CATEGORIZED_ITEM_FIELDS);
      knownBlogOrArticleFields.add("modifiedDate");
      knownBlogOrArticleFields.add("subtitle");
      KNOWN_BLOG_OR_ARTICLE_FIELDS = Collections.unmodifiableSet(knownBlogOrArticleFields);

      // Adds seven commerce fields to the 14 categorized names, giving 21.
      Set<String> knownProductFields = new HashSet<>(KNOWN_CATEGORIZED_ITEM_FIELDS);
      knownProductFields.add("price");
      knownProductFields.add("priceDescription");
      knownProductFields.add("listPrice");
      knownProductFields.add("currency");
      knownProductFields.add("inventoryCount");
      knownProductFields.add("alternateId");
      knownProductFields.add("isProduct");
      KNOWN_PRODUCT_FIELDS = Collections.unmodifiableSet(knownProductFields);

      // Derived from KNOWN_ITEM_FIELDS rather than the categorized set, so a category's known
      // fields lack "categories" and total 14.
      Set<String> knownCategoryFields = new HashSet<>(KNOWN_ITEM_FIELDS);
      knownCategoryFields.add("isDepartment");
      KNOWN_CATEGORY_FIELDS = Collections.unmodifiableSet(knownCategoryFields);

      // Also based on the 13 plain item names; "tagType" brings it to 14.
      Set<String> knownTagFields = new HashSet<>(KNOWN_ITEM_FIELDS);
      knownTagFields.add("tagType");
      KNOWN_TAG_FIELDS = Collections.unmodifiableSet(knownTagFields);

      // This set and the order and review sets stand alone rather than extending the item sets;
      // the review set keeps its own "rating" and "title".
      Set<String> knownLineItemFields = new HashSet<>();
      knownLineItemFields.add("item");
      knownLineItemFields.add("quantity");
      knownLineItemFields.add("attributedTerm");
      KNOWN_LINE_ITEM_FIELDS = Collections.unmodifiableSet(knownLineItemFields);

      Set<String> knownOrderFields = new HashSet<>();
      knownOrderFields.add("orderId");
      knownOrderFields.add("lineItems");
      knownOrderFields.add("totalValue");
      knownOrderFields.add("totalValueCurrency");
      KNOWN_ORDER_FIELDS = Collections.unmodifiableSet(knownOrderFields);

      Set<String> knownReviewFields = new HashSet<>();
      knownReviewFields.add("date");
      knownReviewFields.add("itemId");
      knownReviewFields.add("rating");
      knownReviewFields.add("title");
      knownReviewFields.add("content");
      knownReviewFields.add("userDisplayName");
      knownReviewFields.add("purchased");
      KNOWN_REVIEW_FIELDS = Collections.unmodifiableSet(knownReviewFields);
   }
}
