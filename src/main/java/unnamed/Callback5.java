package unnamed;

/**
 * Callback para un método que recibe 5 parámetros.
 *
 * @param <P1> Tipo del primer parámetro a recibir.
 * @param <P2> Tipo del segundo parámetro a recibir.
 * @param <P3> Tipo del tercer parámetro a recibir.
 * @param <P4> Tipo del cuarto parámetro a recibir.
 * @param <P5> Tipo del quinto parámetro a recibir.
 * @param <R> Tipo del resultado.
 */
public interface Callback5<P1, P2, P3, P4, P5, R>
	extends ResultCallback5<R> {
}
