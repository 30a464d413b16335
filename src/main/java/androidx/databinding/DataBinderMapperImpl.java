package androidx.databinding;

/**
 * DataBindingUtil instantiates this class by name; it merges the app's mappers (the app module's
 * and the file module's, each found by its package's DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.jaltetec.didgah.customerportal");
        addMapper(new app.binding.MainLayoutsMapper());
        addMapper(new app.release.ReleaseLayoutsMapper());
        addMapper(new app.main.ShellLayoutsMapper());
        addMapper(new app.dispatch2.SettingsLayoutsMapper());
        addMapper(new app.ticket.TicketFormsLayoutsMapper());
        addMapper(new app.ticket4.TicketsLayoutsMapper());
        addMapper(new app.message.detail.MessageLayoutsMapper());
        addMapper(new app.login.LoginLayoutsMapper());
        addMapper(new com.jaltetec.didgah.didgahfile.DataBinderMapperImpl());
        addMapper(new app.ticket.TicketDetailLayoutsMapper());
        addMapper(new app.ticket.reply.ReplyLayoutsMapper());
    }
}
