// Stand-in for the host.
// The model class of a table follows its name: C_BPartner_Location -> MBPartnerLocation.
package org.compiere.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.compiere.util.DB;

/**
 * Sorts by the ID column by default, where the host adds no ORDER BY, and takes the model class
 * from the table name.
 */
public class Query {
	private final Properties ctx;
	private final String tableName;
	private final String sql;
	private final String trxName;
	private Object[] parameters = {};
	private String orderBy = "1";

	public Query(Properties ctx, String tableName, String whereClause, String trxName) {
		this.ctx = ctx;
		this.tableName = tableName;
		this.sql = "SELECT " + tableName + "_ID FROM " + tableName + " WHERE " + whereClause + " ORDER BY ";
		this.trxName = trxName;
	}

	public Query setParameters(Object... parameters) { this.parameters = parameters; return this; }

	public Query setOrderBy(String orderBy) { this.orderBy = orderBy; return this; }

	@SuppressWarnings("unchecked")
	public <T extends PO> List<T> list() {
		Class<T> clazz;
		try { clazz = (Class<T>) Class.forName(PO.class.getPackageName() + ".M" + tableName.substring(tableName.indexOf('_') + 1).replace("_", "")); }
		catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
		List<T> list = new ArrayList<>();
		for (int id : DB.getIDsEx(trxName, sql + orderBy, parameters))
			list.add(PO.newInstance(clazz, ctx, id, trxName));
		return list;
	}
}
