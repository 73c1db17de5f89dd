package androidx.databinding;

/**
 * The app's data-binding mapper that DataBindingUtil looks up: the app module's mapper and,
 * through it, every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * MergedDataBinderMapper also pulls in the mappers each added mapper lists in
   * collectDependencies.
   */
  DataBinderMapperImpl() {
    addMapper(new com.brirador.smartlife.DataBinderMapperImpl());
  }
}
