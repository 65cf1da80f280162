package unnamed

/**
 * A named value sent with an analytics event, such as "metodo_pago" or "estado_transaccion".
 */
data class ResultField(val nombre: String, val valor: String?) : TagProvider {
    override fun getTagName(): String = nombre

    override fun getTagValue(): String? = valor
}
