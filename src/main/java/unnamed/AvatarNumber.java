/*
 * Collects avatar number strings from a JSON array in which each element holds an avatar object
 * carrying an avatarNumber field.
 */
package unnamed;

import java.util.ArrayList;

public class AvatarNumber {

    public static final String AVATAR_PATH = "avatar";
    public static final String AVATAR_NUMBER_PATH = "avatarNumber";
    public String number;

    public AvatarNumber(String number) {
        this.number = number;
    }

    /**
     * A null array yields an empty list. An element whose lookup throws WrappedException2 is
     * logged and skipped, so order is kept but the result can be shorter than the array.
     */
    public static ArrayList<String> parseAvatarNumbers(JsonArray array) {
        final ArrayList<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JsonObject avatar = array.getJsonObject(i).getJsonObject(AVATAR_PATH);
                    AvatarNumber avatarNumber = new AvatarNumber(avatar.getString(AVATAR_NUMBER_PATH));
                    list.add(avatarNumber.number);
                } catch (WrappedException2 exception) {
                    exception.printStackTrace();
                }
            }
        }
        return list;
    }

}
