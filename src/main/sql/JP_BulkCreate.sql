-- The plug-in's own tables: the records that the two bulk-create processes read.
CREATE TABLE JP_BulkCreateInvoice (
	JP_BulkCreateInvoice_ID integer PRIMARY KEY,
	AD_Client_ID integer,
	AD_Org_ID integer,
	Name varchar(60),
	C_DocType_ID integer,
	C_BP_Group_ID integer,
	C_Period_ID integer,
	M_PriceList_ID integer,
	C_Tax_ID integer,
	SalesRep_ID integer,
	DocAction char(2) DEFAULT 'CO',
	DateInvoiced timestamp,
	DateAcct timestamp,
	JP_RegistrationQty integer DEFAULT 1,
	JP_DocLineNum integer DEFAULT 1,
	QtyEntered numeric DEFAULT 1,
	StartNo integer DEFAULT 1,
	Prefix varchar(30),
	Suffix varchar(30),
	JP_CommitRecords integer DEFAULT 0,
	JP_CResetRecords integer DEFAULT 0,
	IsSQLCreateLineJP char(1) DEFAULT 'N',
	IsFKInvalidJP char(1) DEFAULT 'N',
	IsDropIndexJP char(1) DEFAULT 'N',
	JP_CLIENT_ACCOUNTING char(1)
);

CREATE TABLE JP_BulkCreateProduct (
	JP_BulkCreateProduct_ID integer PRIMARY KEY,
	AD_Client_ID integer,
	AD_Org_ID integer,
	Name varchar(60),
	M_Product_ID integer,
	JP_RegistrationQty integer DEFAULT 1,
	StartNo integer DEFAULT 1,
	Prefix varchar(30),
	Suffix varchar(30),
	JP_CommitRecords integer DEFAULT 0,
	JP_CResetRecords integer DEFAULT 0
);
