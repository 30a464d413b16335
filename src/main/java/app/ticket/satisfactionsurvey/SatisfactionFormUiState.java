package app.ticket.satisfactionsurvey;

/**
 * What the satisfaction survey screen shows below its title: the survey form while the ticket has
 * no rating yet, or the rating already given (SatisfactionSubmitter picks one of the two).
 */
public interface SatisfactionFormUiState {
}
