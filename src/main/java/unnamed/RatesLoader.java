package unnamed;

/**
 * All behaviour comes from DispatcherViewModel, bound to the RNP intro state and effects.
 */
public class RatesLoader extends DispatcherViewModel<CardValue, ViewEvent> {

}
