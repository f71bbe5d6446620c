// Stand-in for androidx.databinding.DataBinderMapperImpl (made by the data-binding compiler inside each app's
// build, which does not run here): the root mapper DataBindingUtil asks; it holds the app's own mapper
// vn.galrinex.android.DataBinderMapperImpl and, through that one's dependencies, the base adapters' mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new vn.galrinex.android.DataBinderMapperImpl());
    }
}
