package androidx.databinding;

/**
 * The mapper DataBindingUtil's static initialiser instantiates by this exact name. As the data
 * binding compiler generates it, it only merges the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Every lookup goes to the app module's mapper, the only one added.
    addMapper(new com.example.speechtotext.DataBinderMapperImpl());
  }
}
