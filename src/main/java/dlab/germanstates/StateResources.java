/*
 * Resolves, for each key, the ids of a name string and of flag, coat-of-arms and map drawables,
 * looked up by name at run time into four parallel arrays indexed like keys. getIdentifier gives 0
 * for a name with no resource.
 */
package dlab.germanstates;

import android.content.Context;

class StateResources {
    /**
     * 29 keys: 0 to 15 are the states and 16 to 28 the capitals. For example, 0 "baden" plus 16
     * gives 16 "stuttgart", and 6 "hessen" plus 13 gives 19 "wiesbaden".
     */
    private static final String[] keys = {"baden", "bayern", "brandenburg", "berlin", "bremen", "hamburg", "hessen", "mecklenburg", "niedersachsen", "nrw", "rhineland", "saarland", "sachsen", "saxonya", "schleswig", "thuringia", "stuttgart", "munich", "potsdam", "wiesbaden", "schwerin", "hannover", "duesseldorf", "mainz", "saarbruecken", "dresden", "magdeburg", "kiel", "erfurt"};
    private Context context;
    int[] flagIds;
    int[] mapIds;
    int[] nameIds = new int[keys.length];
    int[] wappenIds;

    private int lookupResourceId(String name, String type) {
        return this.context.getResources().getIdentifier(name, type, this.context.getPackageName());
    }

    StateResources(Context context) {
        int[] ids = this.nameIds;
        this.mapIds = new int[ids.length];
        this.wappenIds = new int[ids.length];
        this.flagIds = new int[ids.length];
        this.context = context;
        for (int i = 0; i < this.nameIds.length; i++) {
            this.nameIds[i] = lookupResourceId(keys[i], "string");
            // Drawable names add a prefix to the key; for example, "kiel" gives "f_kiel", "w_kiel"
            // and "map_kiel".
            this.flagIds[i] = lookupResourceId("f_" + keys[i], "drawable");
            this.wappenIds[i] = lookupResourceId("w_" + keys[i], "drawable");
            this.mapIds[i] = lookupResourceId("map_" + keys[i], "drawable");
        }
    }
}
