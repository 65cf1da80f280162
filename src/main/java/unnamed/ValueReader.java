package unnamed;

import java.io.IOException;

/**
 * Reads a value of type {@code V} from a JSON reader.
 *
 * @param <V> the type of the value read
 */
public
interface ValueReader<V> {

	/**
	 * 获取对象，通过一个读取一个json开头的对象
	 *
	 * @param json 对象的json
	 * @return 目标实例对象
	 * @throws IOException json读取异常
	 */
	V read(JsonReader2 json, float defer) throws IOException;

}
