/*
 * Maps comment requests to CommentService calls on a poll, unwrapping PollenEntityId path values
 * to their entity ids and converting results with RestMapper. Pages go through
 * PaginationResultBean before mapping.
 */
package org.lorrerel.pollen.rest.api.v2;

import jakarta.inject.Inject;

import java.util.Objects;

import org.lorrerel.pollen.persistence.entity.Comment;
import org.lorrerel.pollen.persistence.entity.Poll;
import org.lorrerel.pollen.rest.api.beans.PaginationResultBean;
import org.lorrerel.pollen.rest.api.v2.api.CommentApi;
import org.lorrerel.pollen.rest.api.v2.model.CommentInputsDto;
import org.lorrerel.pollen.rest.api.v2.model.CommentRefDto;
import org.lorrerel.pollen.rest.api.v2.model.PaginatedCommentsDto;
import org.lorrerel.pollen.services.bean.PollenEntityId;
import org.lorrerel.pollen.services.service.CommentService;
import org.nuiton.util.pagination.PaginationParameter;

/**
 * A poll's comments, through CommentService.
 */
public class CommentResource implements CommentApi {

    private static final int PAGE_SIZE_DEFAULT = 10;

    @Inject
    CommentService commentService;

    @Inject
    RestMapper mapper;

    @Override
    public CommentRefDto createPollComment(PollenEntityId<Poll> pollId, CommentInputsDto comment) {
        // Only the author name and text are read from the body; the poll comes from the path.
        return mapper.convertCommentToDto(commentService.addComment(pollId.getEntityId(), comment.getAuthorName(), comment.getText()));
    }

    @Override
    public void deletePollComment(PollenEntityId<Poll> pollId, PollenEntityId<Comment> commentId) {
        commentService.deleteComment(pollId.getEntityId(), commentId.getEntityId());
    }

    /**
     * Missing values give page 0 of PAGE_SIZE_DEFAULT comments, in ascending order.
     */
    @Override
    public PaginatedCommentsDto getPollComments(PollenEntityId<Poll> pollId, Integer pageNumber, Integer pageSize, String order, Boolean desc) {
        // A null desc counts as ascending through Boolean.TRUE.equals, and order is passed as
        // given, possibly null. pageNumber 2, pageSize null and desc null ask for page 2 of 10,
        // ascending.
        PaginationParameter pagination = PaginationParameter.of(Objects.requireNonNullElse(pageNumber, 0),
                Objects.requireNonNullElse(pageSize, PAGE_SIZE_DEFAULT), order, Boolean.TRUE.equals(desc));
        return mapper.convertComments(PaginationResultBean.from(commentService.getComments(pollId.getEntityId(), pagination)));
    }

    @Override
    public CommentRefDto updatePollComment(PollenEntityId<Poll> pollId, PollenEntityId<Comment> commentId, CommentInputsDto comment) {
        // Only the text is passed on, so an author name in the body has no effect on update.
        return mapper.convertCommentToDto(commentService.updateComment(pollId.getEntityId(), commentId.getEntityId(), comment.getText()));
    }
}
