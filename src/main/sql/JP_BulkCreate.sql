-- The plug-in's own tables: the records that the two bulk-create processes read.
CREATE TABLE JP_BulkCreateInvoice (
	JP_BulkCreateInvoice_ID int PRIMARY KEY,
	AD_Client_ID int,
	AD_Org_ID int,
	Name varchar(60),
	C_DocType_ID int,
	C_BP_Group_ID int,
	C_Period_ID int,
	M_PriceList_ID int,
	C_Tax_ID int,
	SalesRep_ID int,
	DocAction char(2) DEFAULT 'CO',
	DateInvoiced timestamp,
	DateAcct timestamp,
	JP_RegistrationQty int DEFAULT 1,
	JP_DocLineNum int DEFAULT 1,
	QtyEntered numeric DEFAULT 1,
	StartNo int DEFAULT 1,
	Prefix varchar(30),
	Suffix varchar(30),
	JP_CommitRecords int DEFAULT 0,
	JP_CResetRecords int DEFAULT 0,
	IsSQLCreateLineJP char(1) DEFAULT 'N',
	IsFKInvalidJP char(1) DEFAULT 'N',
	IsDropIndexJP char(1) DEFAULT 'N',
	JP_CLIENT_ACCOUNTING char(1)
);

CREATE TABLE JP_BulkCreateProduct (
	JP_BulkCreateProduct_ID int PRIMARY KEY,
	AD_Client_ID int,
	AD_Org_ID int,
	Name varchar(60),
	M_Product_ID int,
	JP_RegistrationQty int DEFAULT 1,
	StartNo int DEFAULT 1,
	Prefix varchar(30),
	Suffix varchar(30),
	JP_CommitRecords int DEFAULT 0,
	JP_CResetRecords int DEFAULT 0
);
