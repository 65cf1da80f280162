package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.util.db.Database;

/**
 * A named measure over the visit data: a query giving one value per place, and an optional query
 * giving the divisor those values are scaled by.
 */
@Database.Table(name = "operation")
public class Operation {
    @Database.Column(name = "name", id = true)
    public String name;
    @Database.Column(name = "map_reduce_sql", notNull = true)
    public String mapReduceSql;
    @Database.Column(name = "divisor_sql")
    public String divisorSql;

    public Operation() {
    }

    public Operation(String name, String mapReduceSql, String divisorSql) {
        this.name = name;
        this.mapReduceSql = mapReduceSql;
        this.divisorSql = divisorSql;
    }

    public String getName() {
        return name;
    }

    public String getMapReduceSql() {
        return mapReduceSql;
    }

    public String getDivisorSql() {
        return divisorSql;
    }
}
