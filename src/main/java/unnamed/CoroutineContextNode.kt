package unnamed

/**
 * Each element is a one-entry context, so its get, fold and minusKey act on itself alone.
 */
@SinceKotlin("1.3")
public interface CoroutineContextNode {
	
	/**
	 * Key for the element of type [E] in this context.
	 */
	public interface ElementKey<E : ContextElement>
	
	/**
	 * Returns the element stored under [key], or null.
	 */
	public operator fun <E : ContextElement> get(key: ElementKey<E>): E?
	/**
	 * Accumulates entries of this context starting with [initial] value and applying [operation]
	 * to the current accumulator value and each element of this context.
	 */
	public fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R
	
	/**
	 * Combines this context with [context] by folding it through [ContextCombiner];
	 * adding [EmptyContextNode] returns this context unchanged.
	 */
	public operator fun plus(context: CoroutineContextNode): CoroutineContextNode = if (context === EmptyContextNode) this else context.fold(this, ContextCombiner)
	
	/**
	 * Returns a context containing elements from this context, but without an element with
	 * the specified [key].
	 */
	public fun minusKey(key: ElementKey<*>): CoroutineContextNode
	
	/**
	 * An element of the [CoroutineContextNode]. An element of the coroutine context is a singleton context by itself.
	 */
	public interface ContextElement : CoroutineContextNode {
		
		/**
		 * A key of this coroutine context element.
		 */
		public val key: ElementKey<*>
		
		/**
		 * The cast holds because a key typed ElementKey<E> is expected to belong only to an
		 * element of type E.
		 */
		public override operator fun <E : ContextElement> get(key: ElementKey<E>): E? =
			@Suppress("UNCHECKED_CAST")
			if (this.key == key) this as E else null
		
		/**
		 * A single element calls operation exactly once, with itself.
		 */
		public override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
			operation(initial, this)
		
		/**
		 * Removing its own key leaves nothing, so EmptyContextNode is returned; other keys leave
		 * the element unchanged.
		 */
		public override fun minusKey(key: ElementKey<*>): CoroutineContextNode =
			if (this.key == key) EmptyContextNode else this
	}
	
}
