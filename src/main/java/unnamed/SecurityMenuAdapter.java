/*
 * Builds a two-level list of menu entries for an expandable list from a menu resource, keeping
 * only entries that the user's security items allow. The constructor inflates the menu and gets
 * the permission strings of each entry from permissionsFor. It tests them against roles with
 * hasPermission, lets filterItem remove denied sub items from their group, and stores the
 * surviving groups in menuItems. The adapter methods read groups from menuItems and children from
 * each group's pruned sub menu, so positions follow the filtered menu. Filtering happens only in
 * the constructor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import ar.bramevan.communication.services.common.entities.SecurityItem;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class SecurityMenuAdapter extends BaseExpandableListAdapter {
    /**
     * Marker meaning allowed; it is compared with equals, so the case must match.
     */
    public static final String TRUE = "true";

    public LayoutInflater layoutInflater;

    /**
     * Top-level entries that survived filtering, in menu order; their indexes are the group
     * positions used by every adapter method.
     */
    public ArrayList<MenuItem> menuItems = new ArrayList<>();

    /**
     * Security items of the current user; the securityItemId of each one is matched against
     * permission strings in hasPermission.
     */
    public List<SecurityItem> roles;

    public SecurityMenuAdapter(@NonNull Context context, @MenuRes int menuRes, ArrayList<SecurityItem> securityItems) {
        this.layoutInflater = LayoutInflater.from(context);
        // The PopupMenu serves only to inflate the menu resource into MenuItem objects; it is not
        // shown.
        PopupMenu popupMenu = new PopupMenu(context, null);

        popupMenu.inflate(menuRes);

        this.roles = securityItems;

        for (int i = 0; i < popupMenu.getMenu().size(); i++) {
            FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(context);
            MenuItem groupItem = popupMenu.getMenu().getItem(i);
            if (groupItem.hasSubMenu()) {
                // The sub menu size is read again on each pass because filterItem may shrink it.
                for (int j = 0; j < groupItem.getSubMenu().size(); j++) {
                    MenuItem subItem = groupItem.getSubMenu().getItem(j);

                    ArrayList<String> arrayList = permissionsFor(context, subItem.getItemId());

                    boolean hardwareDetected = fingerprintManagerCompat.isHardwareDetected();

                    // this entry is kept without permission when fingerprint hardware is present
                    boolean permissionBypass = subItem.getItemId() == 2131362470;

                    // Removal shifts later items down by one, so j steps back to test the item
                    // that moved into this index. For sub items [a, b, c] with a removed at j=0, j
                    // becomes -1 and then 0, and b is tested next.
                    if (filterItem(hardwareDetected, permissionBypass, arrayList, groupItem, subItem)) {
                        j--;
                    }
                }
            }

            // A group without a sub menu is kept only if its own permission passes. A group with a
            // sub menu is kept when at least one sub item survived, and its own permission is not
            // checked.
            if (groupItem.getSubMenu() == null) {
                ArrayList<String> arrayList = permissionsFor(context, groupItem.getItemId());
                if (hasPermission(arrayList)){
                    menuItems.add(groupItem);
                }
            } else if (groupItem.getSubMenu().size() != 0){
                menuItems.add(groupItem);
            }

        }
    }

    // removes the sub item when it is not allowed; returns whether it was removed
    private boolean filterItem(boolean hardwareDetected,
                               boolean permissionBypass,
                               ArrayList<String> arrayList,
                               MenuItem groupItem,
                               MenuItem subItem) {

        // Equivalent to: no permission, and either no fingerprint hardware or not the bypass item.
        // An item with permission is always kept; one without permission is kept only when
        // hardware is detected and permissionBypass is true. For example, no permission, hardware
        // present and an ordinary item leads to removal.
        if (!hasPermission(arrayList) && !hardwareDetected
                || !hasPermission(arrayList) && !permissionBypass) {

            // Removes by item id from the group's own sub menu, the same menu that getChild and
            // getChildView later read.
            groupItem.getSubMenu().removeItem(subItem.getItemId());

            return true;
        }
        return false;
    }

    /**
     * Grants at once when the first entry is TRUE, which covers every id that permissionsFor does
     * not list. Otherwise each entry may hold several comma-separated parts, and it passes when
     * one role matches every part; one passing entry for any role is enough. With no roles and no
     * leading TRUE it returns false.
     */
    public final boolean hasPermission(ArrayList<String> arrayList) {
        // The list must be non-empty, since its first element is read before anything else.
        if (TRUE.equals(arrayList.get(0))) {
            return true;
        }

        for (SecurityItem role : roles) {
            for (String securityItemId : arrayList) {
                String[] securityIdsToCheck = securityItemId.split(",");

                int securityIdCount = 0;
                for (String securityItem : securityIdsToCheck) {
                    // A part matches when it is TRUE, when it contains the role id without its
                    // first four characters (only for ids longer than four), or when the role id
                    // contains it. For role id "XXXXpay" and entry "payOut,true", "payOut"
                    // contains "pay" and "true" is TRUE, giving 2 of 2 parts, so access is
                    // granted.
                    if (TRUE.equals(securityItem) ||
                            (role.securityItemId.length() > 4 && securityItem.contains(role.securityItemId.substring(4))) ||
                            role.securityItemId.contains(securityItem)){
                        ++securityIdCount;
                    }
                }

                // All parts must match the same role, because the count restarts for every role
                // and entry pair; matches from different roles do not add up.
                if (securityIdCount == securityIdsToCheck.length) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns a new list of the permission strings required for a menu item id. Most ids map to
     * one string resource. One maps to a whole string array and one to a fixed role literal. Two
     * depend on ExclusionChecker for the current identification number and give "false" when it
     * does not match. Any id without a case gets TRUE and is allowed without a role check.
     */
    public final ArrayList<String> permissionsFor(Context context, int resourceId) {
        ArrayList<String> arrayList = new ArrayList<>();

        switch (resourceId) {
            case 2131362243: {
                arrayList.add(context.getString(2131955440));
                break;
            }
            case 2131362248: {
                arrayList.add(context.getString(2131955441));
                break;
            }
            case 2131362257: {
                arrayList.add(context.getString(2131955442));
                break;
            }
            case 2131362406: {
                String[] accountActionsResources = context.getResources().getStringArray(2130903058);
                for (String resource : accountActionsResources) {
                    arrayList.add(resource);
                }
                break;
            }
            case 2131362470: {
                arrayList.add(context.getString(2131955456));
                break;
            }
            case 2131362786: {
                arrayList.add(context.getString(2131955446));
                break;
            }
            case 2131362793: {
                arrayList.add(context.getString(2131955448));
                break;
            }
            case 2131362875: {
                arrayList.add(context.getString(2131955449));
                break;
            }
            case 2131362947: {
                arrayList.add(context.getString(2131955451));
                break;
            }
            case 2131363166: {
                arrayList.add(context.getString(2131955452));
                break;
            }
            case 2131363292: {
                arrayList.add("ROL@PagosJudicialesCircuitoCerrado");
                break;
            }
            case 2131363360: {
                arrayList.add(context.getString(2131955453));
                break;
            }
            case 2131363397: {
                arrayList.add(context.getString(2131955454));
                break;
            }
            case 2131363498: {
                arrayList.add(context.getString(2131955455));
                break;
            }
            case 2131363538: {
                arrayList.add(context.getString(2131955457));
                break;
            }
            case 2131363542: {
                arrayList.add(context.getString(2131955461));
                break;
            }
            case 2131363601: {
                arrayList.add(context.getString(2131955466));
                break;
            }
            case 2131363606: {
                arrayList.add(context.getString(2131955467));
                break;
            }
            case 2131364072: {
                arrayList.add(context.getString(2131955469));
                break;
            }
            case 2131364338: {
                arrayList.add(context.getString(2131955470));
                break;
            }
            case 2131364341: {
                if (ExclusionChecker.isExcluded(BanelcoSessionHelper.getIdentificationNumber(), "BIOMETRIA_LISTA_TESTERS", null)) {
                    arrayList.add(TRUE);
                } else {
                    // "false" is not TRUE, so hasPermission passes this entry only if a role id
                    // meets the substring tests against it.
                    arrayList.add("false");
                }
                break;
            }
            case 2131364348: {
                arrayList.add(context.getString(2131955471));
                break;
            }
            case 2131364357: {
                arrayList.add(context.getString(2131955473));
                break;
            }
            case 2131364512: {
                arrayList.add(context.getString(2131955477));
                break;
            }
            case 2131364513: {
                arrayList.add(context.getString(2131955510));
                break;
            }
            case 2131364581: {
                arrayList.add(context.getString(2131955489));
                break;
            }
            case 2131364659: {
                arrayList.add(context.getString(2131955490));
                break;
            }
            case 2131364661: {
                arrayList.add(context.getString(2131955492));
                break;
            }
            case 2131364751: {
                if (ExclusionChecker.isExcluded(BanelcoSessionHelper.getIdentificationNumber(), "ingreso_dinero_lista_testers", "ingreso_dinero_activacion")) {
                    arrayList.add(context.getString(2131955491));
                } else {
                    arrayList.add("false");
                }
                break;
            }
            case 2131364930: {
                arrayList.add(context.getString(2131955495));
                break;
            }
            case 2131365088: {
                arrayList.add(context.getString(2131955497));
                break;
            }
            case 2131365141: {
                arrayList.add(context.getString(2131955498));
                break;
            }
            case 2131365193: {
                arrayList.add(context.getString(2131955500));
                break;
            }
            case 2131365194: {
                arrayList.add(context.getString(2131955502));
                break;
            }
            case 2131365204: {
                arrayList.add(context.getString(2131955505));
                break;
            }
            case 2131365260: {
                arrayList.add(context.getString(2131955507));
                break;
            }
            case 2131365307: {
                arrayList.add(context.getString(2131955508));
                break;
            }
            case 2131365782: {
                arrayList.add(context.getString(2131955514));
                break;
            }
            case 2131365783: {
                arrayList.add(context.getString(2131955515));
                break;
            }
            default:{
                arrayList.add(TRUE);
            }
        }

        return arrayList;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children come straight from the group's sub menu, already pruned by filterItem, so child
        // positions follow the filtered order.
        return this.menuItems.get(groupPosition).getSubMenu().getItem(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return this.menuItems.get(groupPosition).getSubMenu().getItem(childPosition).getItemId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        // A recycled row is reused and only its text is reset.
        if (convertView == null) {
            convertView = layoutInflater.inflate(2131558747, viewGroup, false);
        }
        String text = this.menuItems.get(groupPosition).getSubMenu().getItem(childPosition).getTitle().toString();
        TextView customFontTextView = (CustomFontTextView) convertView.findViewById(2131364462);
        customFontTextView.setText(text);
        // The title doubles as the content description for accessibility.
        customFontTextView.setContentDescription(text);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Groups without a sub menu report no children.
        if (this.menuItems.get(groupPosition).getSubMenu() != null) {
            return this.menuItems.get(groupPosition).getSubMenu().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.menuItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.menuItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Returns the item's menu group id rather than its item id, and hasStableIds reports
        // false.
        return this.menuItems.get(groupPosition).getGroupId();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(2131558748, viewGroup, false);
        }

        //for parent item
        String text = this.menuItems.get(groupPosition).getTitle().toString();
        TextView customFontTextView = (CustomFontTextView) convertView.findViewById(2131364462);
        customFontTextView.setText(text);
        customFontTextView.setContentDescription(text);

        //for puntaje chip
        String availablePoints;

        TextView customFontTextViewPuntos = (CustomFontTextView) convertView.findViewById(2131364463);
        // Only the group whose title equals this literal can show the points chip; every other
        // group hides it, which also resets a recycled row.
        if (menuItems.get(groupPosition).getTitle().equals("Macro Premia")){
           if (!TextUtils.isEmpty(BanelcoSessionHelper.getAvailablePoints())) {
                customFontTextViewPuntos.setVisibility(View.VISIBLE);
                // The stored points text is parsed as a double and formatted as a whole amount. If
                // that gives "0" the chip is hidden; otherwise it is shown and the points are
                // appended to the content description.
                availablePoints = MoneyFormat.formatWholeAmount(Double.parseDouble(BanelcoSessionHelper.getAvailablePoints()));
                if (!availablePoints.equals("0")) {
                    customFontTextViewPuntos.setText(availablePoints);
                    customFontTextView.setContentDescription(text + " " + availablePoints);
                } else {
                    customFontTextViewPuntos.setVisibility(View.GONE);
                }
            } else {
               customFontTextViewPuntos.setVisibility(View.GONE);
           }
        }else {
            customFontTextViewPuntos.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


}
