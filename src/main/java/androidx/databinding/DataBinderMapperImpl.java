package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this exact name. It merges the app's generated mapper, which
 * in turn lists the data-binding library's own mapper among its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new se.velrivik.pitch.DataBinderMapperImpl());
  }
}
