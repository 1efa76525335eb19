package app.dao;

/**
 * Named only in ForzaDatabase_Impl's type-converter map; it declares no queries.
 */
public interface EntityDao {
}
